package quarafen.lang;

/** What rules and functions run in: the domain holds every model of the session. */
public class SdaiContext {
	public final ASdaiModel domain;

	SdaiContext(ASdaiModel domain) {
		this.domain = domain;
	}
}
