// Stand-in for Meta Audience Network's native ad object (type only).
package facebook;

public class AdData {
}
