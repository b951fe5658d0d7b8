// Stand-in for Google Mobile Ads' internal no-op ad loader.
package app.adclient;

public class NoOpAdLoader {
}
