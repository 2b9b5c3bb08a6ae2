package quarafen.lang;

/** A repository of a session; its models join the session context's domain. */
public class SdaiRepository {
	private final SdaiSession session;

	SdaiRepository(SdaiSession session) {
		this.session = session;
	}

	public SdaiModel createSdaiModel(String name) {
		SdaiModel model = new SdaiModel(this);
		session.getSdaiContext().domain.addUnordered(model);
		return model;
	}

	public SdaiSession getSession() {
		return session;
	}
}
