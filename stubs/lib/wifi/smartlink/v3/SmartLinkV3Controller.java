// Stand-in for the Wi-Fi SmartLink SDK's V3 controller (lib.wifi.smartlink.v3), a vendor SDK that no
// registry here serves: the shared instance of a SmartLinkController.
package lib.wifi.smartlink.v3;

import lib.wifi.smartlink.SmartLinkController;

public class SmartLinkV3Controller extends SmartLinkController {

    public int deviceType;

    public static class Holder {
        public static final SmartLinkV3Controller INSTANCE = new SmartLinkV3Controller();
    }
}
