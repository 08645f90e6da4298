package kd.ebg.aqap.banks.gzcb.dc;

public class BankBusinessConfig {

    /** SM (国密) signing: the system property gzcb.useSM, off when unset. */
    public static boolean isUseSM() {
        return Boolean.getBoolean("gzcb.useSM");
    }
}
