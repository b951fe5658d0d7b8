package measurement;

// Stands in for Firebase Analytics' measurement service (the engine it runs on).
public class MeasurementService {
    public MeasurementEngine engine;
}
