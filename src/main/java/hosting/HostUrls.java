/*
 * Holds the two fixed service roots, production and QC, each ending in a slash.
 */
package hosting;

/**
 * The distribution server roots that KitabooSDKModel.setHostDetails picks from.
 */
public class HostUrls {
    public static final String PROD_URL = "https://cloud.ebookplatform.example/DistributionServices/";
    public static final String QC_URL = "https://qacloud.ebookplatform.example/DistributionServices/";
}
