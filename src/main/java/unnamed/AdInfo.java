package unnamed;

/**
 * One ad of the list, as FetchAdListTask fills it.
 */
public class AdInfo {
	/**
	 * Every field is text as the server sends it, packageSize included. Nothing is checked here,
	 * and an unset field is null.
	 */
	private String thumbnail;
	private String title;
	private String description;
	private String downloadUrl;
	private String detailUrl;
	/**
	 * buildUpdateJson reports this as AdPackageName.
	 */
	private String packageName;
	private String packageSize;

	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getDownloadUrl() { return downloadUrl; }
	public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
	public String getDetailUrl() { return detailUrl; }
	public void setDetailUrl(String detailUrl) { this.detailUrl = detailUrl; }
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public String getPackageSize() { return packageSize; }
	public void setPackageSize(String packageSize) { this.packageSize = packageSize; }
}
