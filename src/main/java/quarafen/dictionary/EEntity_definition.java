package quarafen.dictionary;

/** The type of an entity, as returned by getInstanceType. */
public interface EEntity_definition {
}
