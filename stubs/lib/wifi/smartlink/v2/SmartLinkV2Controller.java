// Stand-in for the Wi-Fi SmartLink SDK's V2 controller (lib.wifi.smartlink.v2), a vendor SDK that no
// registry here serves: the shared instance of a SmartLinkController.
package lib.wifi.smartlink.v2;

import lib.wifi.smartlink.SmartLinkController;

public class SmartLinkV2Controller extends SmartLinkController {

    public static class Holder {
        public static final SmartLinkV2Controller INSTANCE = new SmartLinkV2Controller();
    }
}
