package unnamed;

/**
 * Told which screenshot of the ad detail's gallery is selected.
 */
public interface AdImageListener {
	/**
	 * AdDetailActivity calls this on a gallery tap with the tapped position.
	 */
	void onPageSelected(int position);
}
