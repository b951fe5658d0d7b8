// Stand-in for Google Mobile Ads' internal no-op ad loader (also named o4.o2_2).
package app.adclient;

public class NoOpAdLoader {
}
