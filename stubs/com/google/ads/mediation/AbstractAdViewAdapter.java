// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (mediation; type only).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
