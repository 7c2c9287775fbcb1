package example.model;

/**
 * A model class of the example, bound by JAXB from its elements.
 */
public class Datastore extends ManagedEntity {
   /**
    * A public field, so JAXB binds the capacity child element to it; it is 1024 in the example's
    * XML.
    */
   public long capacity;
}
