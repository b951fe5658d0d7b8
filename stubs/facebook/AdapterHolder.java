// Stand-in for the Audience Network mediation adapter's native-ad holder (its adapter).
package facebook;

public class AdapterHolder {
    public Object adapter;
}
