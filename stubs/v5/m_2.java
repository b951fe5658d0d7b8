package v5;

import java.util.HashMap;
import java.util.Map;

// Stands in for Firebase Analytics' DMA consent settings (obfuscated name v5.m_2).
public class m_2 {
    public final Map e = new HashMap();
    public Boolean c;
    public String d;
}
