package eval;

// Stands in for the Firebase Analytics rule engine's evaluation context.
public class EvalContext {
    public Object snapshot;
}
