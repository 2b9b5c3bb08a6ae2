package quarafen.lang;

/** An SDAI error, identified by its code. */
public class SdaiException extends Exception {
	/** The function is not available: a derived attribute has no stored value to test. */
	public static final int FN_NAVL = 500;
	/** A value is not of the type it is checked against. */
	public static final int VT_NVLD = 1000;

	public final int error;

	public SdaiException(int error) {
		super("SDAI error " + error);
		this.error = error;
	}
}
