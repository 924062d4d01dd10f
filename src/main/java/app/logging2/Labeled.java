package app.logging2;

/**
 * Something that has a name and a description
 */
public interface Labeled {

	/**
	 * Name of the resource
	 */
	String getName();

	/**
	 * Description of the resource.
	 */
	String describe();
}
