// Stand-in for the Play Billing library's SkuDetailsParams as an older build of the app named
// it: the product type and ids to look up.
package vendor;

import java.util.ArrayList;

public class SkuQuery {
    public String skuType;
    public ArrayList<String> skuList;
}
