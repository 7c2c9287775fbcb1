package testmodel;

/**
 * A model class of the tests; the super class of {@link Host}.
 */
public class Entity {
   /**
    * Inherited by Host, so a name element in a Host value sets it.
    */
   public String name;
}
