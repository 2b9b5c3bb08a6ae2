package quarafen.lang;

import java.util.ArrayList;

/** A model: the entity instances created in it, in creation order. */
public class SdaiModel {
	private final SdaiRepository repository;
	final ArrayList<CEntity> instances = new ArrayList<>();

	SdaiModel(SdaiRepository repository) {
		this.repository = repository;
	}

	/** Makes an instance of an entity class and registers it in this model. */
	public CEntity createEntityInstance(Class entityClass) {
		CEntity instance;
		try {
			instance = (CEntity) entityClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("not an entity class: " + entityClass.getName(), e);
		}
		instance.model = this;
		instances.add(instance);
		return instance;
	}

	public SdaiRepository getRepository() {
		return repository;
	}
}
