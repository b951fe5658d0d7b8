// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play Services Tasks, obfuscated name): h = onSuccess.
package y5;

public interface f_2 {
    void h(Object result);
}
