package script;

// Stands in for the Firebase Analytics rule engine's scope.
public class Scope {
}
