package v5;

// Stands in for Firebase Analytics' measurement engine (obfuscated name v5.t4_2).
public class t4_2 {
    public j2_2 t;
    public u4_2 z;
    public i_2 v;

    public static void w(Object component) {
    }

    public void U() {
    }

    public void V() {
    }

    public Step r() {
        return new Step();
    }

    public b3_2 E(String appId) {
        return new b3_2();
    }

    public Object M(String appId) {
        return null;
    }

    public m_2 e(String appId, Object settings, b3_2 consent, e.v_2 callback) {
        return new m_2();
    }

    public Step f(a5_2 appInfo) {
        return new Step();
    }

    public Step j() {
        return new Step();
    }

    // Stands in for the engine's scheduler, app info and log handles.
    public static class Step {
        public Step G;

        public void q() {
        }

        public Object K() {
            return null;
        }

        public void c(String message) {
        }
    }
}
