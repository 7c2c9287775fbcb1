/*
 * Checks that the reflection provider gives simple super-class names for a model type, and nothing
 * for types it cannot resolve as classes.
 */
package com.vmware.vise.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class ReflectionObjectModelProviderTest {

   /**
    * The first package holds no classes, so each lookup has to fall through to testmodel.
    */
   private final ReflectionObjectModelProvider _provider = new ReflectionObjectModelProvider(
         Arrays.asList("no.such.pkg", "testmodel"), getClass().getClassLoader());

   @Test
   public void givesTheSuperTypesOfAModelClass() {
      // Names run nearest first and end with Object.
      assertArrayEquals(new String[] {"Entity", "Object"}, _provider.getSuperTypes("Host"));
      assertEquals("Entity", _provider.getImmediateSuperType("Host"));
   }

   @Test
   public void unknownNullAndInterfaceTypesHaveNoSuperTypes() {
      for (String type : new String[] {"Unknown", null, "Named"}) {
         assertArrayEquals(new String[0], _provider.getSuperTypes(type));
         assertNull(_provider.getImmediateSuperType(type));
      }
   }
}
