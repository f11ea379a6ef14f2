// Stand-in for the Unity Ads SCAR adapter's ad metadata (imported by the adapter as metadata.AdInfo): the
// placement and query ids that com.unity3d.scar.adapter.common.a_2 puts into its errors.
package metadata;

public final class AdInfo {
    public String placementId;
    public String queryId;
}
