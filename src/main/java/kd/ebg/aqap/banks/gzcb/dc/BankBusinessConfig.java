package kd.ebg.aqap.banks.gzcb.dc;

public class BankBusinessConfig {

    /** SM (国密) signing: system property gzcb.useSM. */
    public static boolean isUseSM() {
        return Boolean.getBoolean("gzcb.useSM");
    }
}
