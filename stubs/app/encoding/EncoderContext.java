package app.encoding;

// Stands in for firebase-encoders' ObjectEncoderContext (shaded in ML Kit).
public interface EncoderContext {
}
