package quarafen.lang;

/** A session: it opens repositories, and its context's domain holds every model made in them. */
public class SdaiSession {
	private final SdaiContext context = new SdaiContext(new ASdaiModel());

	public static SdaiSession openSession() {
		return new SdaiSession();
	}

	public SdaiRepository createRepository(String name) {
		return new SdaiRepository(this);
	}

	public SdaiContext getSdaiContext() {
		return context;
	}
}
