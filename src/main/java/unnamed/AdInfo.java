package unnamed;

/**
 * One ad of the list, as FetchAdListTask fills it.
 */
public class AdInfo {
	private String label;
	private String imageUrl;
	private String link;
	private String text;
	private String pkgName;
	private String packageName;
	private String bucket;

	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public String getImageUrl() { return imageUrl; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getPkgName() { return pkgName; }
	public void setPkgName(String pkgName) { this.pkgName = pkgName; }
	public String getPackageName() { return packageName; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public String getBucket() { return bucket; }
	public void setBucket(String bucket) { this.bucket = bucket; }
}
