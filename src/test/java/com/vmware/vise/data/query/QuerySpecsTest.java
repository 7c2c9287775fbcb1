/*
 * Checks that query specs built separately compare and hash by their content down to nested
 * constraints, and that changing one nested value breaks equality. It also checks the key and
 * value equality of generation numbers, the toString text of a property spec and a property value,
 * and how DataException.newInstance fills its message, objects and properties. Each call to
 * request() builds a new object graph, so any equality these tests see comes from content.
 */
package com.vmware.vise.data.query;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.vmware.vise.core.model.IdentifiableGenerationNumber;
import com.vmware.vise.data.Constraint;
import com.vmware.vise.data.ParameterSpec;
import com.vmware.vise.data.PropertySpec;
import com.vmware.vise.data.ResourceSpec;

import org.junit.Test;

public class QuerySpecsTest {

   /**
    * Builds an AND of two constraints. The first matches VirtualMachine name equal to vm-1 or
    * vm-2. The second relates VirtualMachine to host-12 through the host relation. The query asks
    * for name and powerState with parameter en, skips 10 results, returns at most 20, and sorts
    * descending by name.
    */
   private static RequestSpec request() {
      PropertyConstraint property = new PropertyConstraint();
      property.targetType = "VirtualMachine";
      property.propertyName = "name";
      property.comparator = Comparator.EQUALS_ANY_OF;
      property.comparableValue = new String[] {"vm-1", "vm-2"};

      ObjectIdentityConstraint identity = new ObjectIdentityConstraint();
      identity.targetType = "Host";
      identity.target = "host-12";
      RelationalConstraint relational = new RelationalConstraint();
      relational.targetType = "VirtualMachine";
      relational.relation = "host";
      relational.constraintOnRelatedObject = identity;

      CompositeConstraint composite = new CompositeConstraint();
      composite.targetType = "VirtualMachine";
      composite.conjoiner = Conjoiner.AND;
      // The relational constraint sits at index 1. The second test reaches into it through this
      // index.
      composite.nestedConstraints = new Constraint[] {property, relational};

      ParameterSpec parameter = new ParameterSpec();
      parameter.propertyName = "name";
      parameter.parameter = "en";
      PropertySpec propertySpec = new PropertySpec();
      propertySpec.type = "VirtualMachine";
      propertySpec.propertyNames = new String[] {"name", "powerState"};
      propertySpec.parameters = new ParameterSpec[] {parameter};

      OrderingPropertySpec ordering = new OrderingPropertySpec();
      ordering.propertyNames = new String[] {"name"};
      ordering.orderingType = SortType.DESCENDING;
      ResultSpec resultSpec = new ResultSpec();
      resultSpec.offset = 10;
      resultSpec.maxResultCount = 20;
      resultSpec.order = new OrderingCriteria();
      resultSpec.order.orderingProperties = new OrderingPropertySpec[] {ordering};

      QuerySpec query = new QuerySpec();
      query.resourceSpec = new ResourceSpec();
      query.resourceSpec.constraint = composite;
      query.resourceSpec.propertySpecs = new PropertySpec[] {propertySpec};
      query.resultSpec = resultSpec;
      RequestSpec request = new RequestSpec();
      request.querySpec = new QuerySpec[] {query};
      return request;
   }

   /**
    * Compares only the first query's resource spec and result spec. It checks both equals and
    * hashCode, so specs that are equal but hash differently also fail.
    */
   private static void assertEqualSpecs(RequestSpec first, RequestSpec second) {
      assertEquals(first.querySpec[0].resourceSpec, second.querySpec[0].resourceSpec);
      assertEquals(first.querySpec[0].resourceSpec.hashCode(),
                   second.querySpec[0].resourceSpec.hashCode());
      assertEquals(first.querySpec[0].resultSpec, second.querySpec[0].resultSpec);
      assertEquals(first.querySpec[0].resultSpec.hashCode(),
                   second.querySpec[0].resultSpec.hashCode());
   }

   @Test
   public void specsBuiltApartAreEqualAndHashAlike() {
      // Two graphs built apart must be equal. Identity equality would fail this assertion.
      assertEqualSpecs(request(), request());
   }

   @Test
   public void oneChangeMakesSpecsUnequal() {
      RequestSpec changed = request();
      // The change sits three levels deep, in the composite, then the relational constraint, then
      // its identity constraint. Inequality shows that equality compares nested constraints that
      // far down.
      CompositeConstraint composite = (CompositeConstraint)changed.querySpec[0].resourceSpec.constraint;
      ((RelationalConstraint)composite.nestedConstraints[1]).constraintOnRelatedObject.targetType =
            "Cluster";
      assertNotEquals(request().querySpec[0].resourceSpec, changed.querySpec[0].resourceSpec);

      changed = request();
      // Uses the same two names in reverse order. Inequality shows that the order of property
      // names counts.
      changed.querySpec[0].resourceSpec.propertySpecs[0].propertyNames =
            new String[] {"powerState", "name"};
      assertNotEquals(request().querySpec[0].resourceSpec, changed.querySpec[0].resourceSpec);

      changed = request();
      ((CompositeConstraint)changed.querySpec[0].resourceSpec.constraint).conjoiner = Conjoiner.OR;
      assertNotEquals(request().querySpec[0].resourceSpec, changed.querySpec[0].resourceSpec);
   }

   @Test
   public void generationNumbersCompareByKeyAndValue() {
      // The same key and generation must be equal and hash alike. A different generation, 4
      // against 3, or a null key against "vm-1", must make them unequal.
      IdentifiableGenerationNumber number = IdentifiableGenerationNumber.newInstance("vm-1", 3L);
      assertEquals(number, IdentifiableGenerationNumber.newInstance("vm-1", 3L));
      assertEquals(number.hashCode(),
                   IdentifiableGenerationNumber.newInstance("vm-1", 3L).hashCode());
      assertNotEquals(number, IdentifiableGenerationNumber.newInstance("vm-1", 4L));
      assertNotEquals(number, IdentifiableGenerationNumber.newInstance(null, 3L));
   }

   @Test
   public void propertySpecAndValuePrintTheirContents() {
      PropertySpec spec = request().querySpec[0].resourceSpec.propertySpecs[0];
      // The expected text shows the field order: type, relation, propertyNames, parameters. The
      // unset relation prints as null.
      assertEquals("[type: VirtualMachine, relation: null, propertyNames: [name, powerState], "
            + "parameters: [propertyName: name, parameter: en]]", spec.toString());
      PropertyValue value = new PropertyValue();
      value.propertyName = "name";
      value.value = "vm-1";
      // A property value prints as name=value.
      assertEquals("name=vm-1", value.toString());
   }

   @Test
   public void dataExceptionTakesTheRootCauseMessage() {
      IllegalStateException cause = new IllegalStateException("host is down");
      DataException single = DataException.newInstance(cause, "vm-1", "name");
      // The message comes from the cause, and the single object and property are each wrapped in a
      // one-element array.
      assertEquals("host is down", single.getMessage());
      assertArrayEquals(new String[] {"vm-1"}, single.objects);
      // Checks the runtime array class, so an Object[] holding a String would fail this assertion.
      assertEquals(String[].class, single.objects.getClass());
      assertArrayEquals(new String[] {"name"}, single.properties);

      // A null object gives a null objects array, not an array that holds null.
      assertNull(DataException.newInstance(cause, (Object)null, "name").objects);
   }
}
