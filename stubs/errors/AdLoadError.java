// Stand-in for Meta Audience Network's AdError (getErrorMessage as field message).
package errors;

public class AdLoadError {
    public String message;
}
