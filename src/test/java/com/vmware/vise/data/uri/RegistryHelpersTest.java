/*
 * Checks that four registration helpers register on construction and unregister on close. Each
 * registry is replaced by a dynamic proxy that records every call as "method firstArgument" in a
 * list shared within the test. A proxy can be made to throw on register calls, so the test can
 * check that a refused scheme is logged as a warning and is still unregistered on close. A null
 * argument must throw NullPointerException before the registry sees any call.
 */
package com.vmware.vise.data.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vmware.vise.data.query.DataServiceExtensionRegistry;
import com.vmware.vise.data.query.ResourceObjectReferenceAdapter;
import com.vmware.vise.search.ObjectModelProvider;
import com.vmware.vise.search.ObjectModelProviderInitializer;
import com.vmware.vise.search.PassthroughPropertyUnmarshaller;
import com.vmware.vise.search.PropertyUnmarshallerInitializer;
import com.vmware.vise.search.SearchServiceExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class RegistryHelpersTest {

   /**
    * JUnit 4 creates a new instance for each test method, so this list starts empty in each test.
    */
   private final List<String> _calls = new ArrayList<>();

   /** A registry in the host's place that records the calls made on it, and may refuse them. */
   private <T> T registry(Class<T> type, final RuntimeException refusal) {
      // Records each call's name and first argument, so every method called through the proxy must
      // take at least one argument. Returning null is enough here because the recorded methods are
      // expected to return nothing.
      return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> {
               _calls.add(method.getName() + " " + args[0]);
               // The prefix "register" does not match unregister calls, so close still reaches the
               // registry even when registration is refused.
               if (refusal != null && method.getName().startsWith("register")) {
                  throw refusal;
               }
               return null;
            }));
   }

   /**
    * Its toString gives the text recorded for the register call, "registerObjectRefTypeAdapter
    * adapter".
    */
   private final ResourceObjectReferenceAdapter _adapter = new ResourceObjectReferenceAdapter() {
      @Override
      public String toString() {
         return "adapter";
      }
   };

   @Test
   public void helpersRegisterOnConstructionAndUnregisterOnClose() {
      new ResourceObjectReferenceAdapterInitializer(
            registry(DataServiceExtensionRegistry.class, null), String.class, "uid", _adapter)
            .close();
      new UriSchemeInitializer(registry(ResourceTypeResolverRegistry.class, null), "urn",
            new ResourceTypeResolver() {}).close();
      ObjectModelProvider provider = new ObjectModelProvider() {
         public String[] getSuperTypes(String typeName) {
            return new String[0];
         }

         public String getImmediateSuperType(String objectType) {
            return null;
         }
      };
      new ObjectModelProviderInitializer(registry(SearchServiceExtensionRegistry.class, null),
            "ns", provider).close();
      new PropertyUnmarshallerInitializer(registry(SearchServiceExtensionRegistry.class, null),
            "ns", new PassthroughPropertyUnmarshaller()).close();

      // Two calls per helper, made in construction and close order, give 8.
      assertEquals(8, _calls.size());
      assertEquals("registerObjectRefTypeAdapter adapter", _calls.get(0));
      // Unregistering is keyed by the class passed in, which prints as "class java.lang.String".
      assertEquals("unregisterObjectRefTypeAdapter class java.lang.String", _calls.get(1));
      assertEquals("registerSchemeResolver urn", _calls.get(2));
      assertEquals("unregisterSchemeResolver urn", _calls.get(3));
      // The anonymous provider's default toString is not fixed, so only the method name is
      // checked.
      assertTrue(_calls.get(4).startsWith("registerProvider "));
      assertEquals("unregisterProvider ns", _calls.get(5));
      assertEquals("registerUnmarshaller ns", _calls.get(6));
      assertEquals("unregisterUnmarshaller ns", _calls.get(7));
   }

   @Test
   public void refusedSchemeIsLoggedAndTheHelperStillMade() {
      final List<LogRecord> records = new ArrayList<>();
      // Captures the records of the logger named after UriSchemeInitializer. The handler is
      // removed in finally so that later tests do not collect records.
      Logger logger = Logger.getLogger(UriSchemeInitializer.class.getName());
      Handler handler = new Handler() {
         public void publish(LogRecord record) {
            records.add(record);
         }

         public void flush() {
         }

         public void close() {
         }
      };
      logger.addHandler(handler);
      try {
         UnsupportedOperationException refusal = new UnsupportedOperationException();
         new UriSchemeInitializer(registry(ResourceTypeResolverRegistry.class, refusal), "urn",
               new ResourceTypeResolver() {}).close();
         assertEquals(Level.WARNING, records.get(0).getLevel());
         assertEquals(refusal, records.get(0).getThrown());
         // Index 0 holds the refused register call. Index 1 shows that close still unregistered
         // the scheme.
         assertEquals("unregisterSchemeResolver urn", _calls.get(1));
      } finally {
         logger.removeHandler(handler);
      }
   }

   @Test
   public void nullArgumentIsRefusedAndNothingRegistered() {
      try {
         new ResourceObjectReferenceAdapterInitializer(
               registry(DataServiceExtensionRegistry.class, null), String.class, null, _adapter);
         fail();
      } catch (NullPointerException expected) {
      }
      try {
         new PropertyUnmarshallerInitializer(registry(SearchServiceExtensionRegistry.class, null),
               "ns", null);
         fail();
      } catch (NullPointerException expected) {
      }
      // No calls shows that the null argument was rejected before anything reached a registry.
      assertEquals(0, _calls.size());
   }
}
