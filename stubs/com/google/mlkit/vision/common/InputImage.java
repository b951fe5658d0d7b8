package com.google.mlkit.vision.common;

// Stands in for ML Kit's InputImage (only its type is used).
public class InputImage {
}
