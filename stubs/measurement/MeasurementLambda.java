package measurement;

// Stands in for a Firebase Analytics internal lambda (kind picks its body) handed to the DMA consent step.
public final class MeasurementLambda {
    public MeasurementLambda(int kind) {
    }
}
