// Example start: signs each argument as the platform does and prints the signed data.
package stub;

import kd.ebg.aqap.banks.gzcb.dc.sign.SignService;

public class SignExample {

    public static void main(String[] args) {
        for (String msg : args) {
            System.out.println(new SignService().sign(msg));
        }
    }
}
