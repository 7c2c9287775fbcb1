package example.model;

/**
 * The base of the example's model classes.
 */
public class ManagedEntity {
   /**
    * Bound from the name child element and inherited by Datastore; it is ds-1 in the example.
    */
   public String name;
}
