package registry;

// Stands in for an entry of Glide's ResourceDecoderRegistry (private in Glide): the data class a decoder reads and
// the resource class it makes.
public class DecoderEntry {
    public Class dataClass;
    public Class resourceClass;
}
