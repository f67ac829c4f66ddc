/*
 * Adapter subtype that passes 0 to its base constructor and keeps only the given name; source is
 * not stored.
 */
package ads.mediation;

public final class NamedAdapter extends j9.b_2 {
	
	public final String name;

	public NamedAdapter(AdapterSource source, String name) {
		super(0);
		this.name = name;
	}
}
