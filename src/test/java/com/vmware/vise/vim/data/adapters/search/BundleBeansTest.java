/*
 * Checks the two bundle beans against a running Felix framework: each one, given the framework's
 * bundle context, registers an unmarshaller or an object-model provider for its namespace and
 * removes it again on close. A dynamic proxy stands in for the registry and records the calls in a
 * map, so the tests can fetch what was registered and see that close leaves the map empty.
 */
package com.vmware.vise.vim.data.adapters.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static testmodel.Xml.property;
import static testmodel.Xml.readerOnFirstChild;

import com.vmware.vise.search.ObjectModelProvider;
import com.vmware.vise.search.PropertyUnmarshaller;
import com.vmware.vise.search.SearchServiceExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

import testmodel.Host;

public class BundleBeansTest {

   @ClassRule
   public static final TemporaryFolder STORAGE = new TemporaryFolder();

   /**
    * Shared by all tests; started once before them and stopped after them.
    */
   private static Framework _framework;

   private static final List<String> PACKAGES = Collections.singletonList("testmodel");

   /** What is registered, by the name of the registry's method and the namespace. */
   private final Map<String, Object> _registered = new HashMap<>();

   private final SearchServiceExtensionRegistry _registry = (SearchServiceExtensionRegistry)
         Proxy.newProxyInstance(getClass().getClassLoader(),
               new Class<?>[] {SearchServiceExtensionRegistry.class},
               (proxy, method, args) -> {
                  // Cutting the first two letters turns unregisterX into registerX, so the removal
                  // hits the key that the matching register call put.
                  if (method.getName().startsWith("unregister")) {
                     _registered.remove(method.getName().substring(2) + " " + args[0]);
                  } else if (method.getName().equals("registerProvider")) {
                     _registered.put(method.getName() + " " + args[1], args[0]);
                  } else {
                     _registered.put(method.getName() + " " + args[0], args[1]);
                  }
                  return null;
               });

   @BeforeClass
   public static void startFramework() throws Exception {
      Map<String, String> config = new HashMap<>();
      // Keeps the framework's bundle cache in the temporary folder, which the class rule deletes
      // afterwards.
      config.put(Constants.FRAMEWORK_STORAGE, STORAGE.getRoot().getPath());
      _framework = new FrameworkFactory().newFramework(config);
      _framework.start();
   }

   @AfterClass
   public static void stopFramework() throws Exception {
      _framework.stop();
      _framework.waitForStop(10000);
   }

   @Test
   public void jaxbBindingsInitializerRegistersAnUnmarshallerOfTheBundle() throws Exception {
      JaxbBindingsInitializer bean = new JaxbBindingsInitializer(_registry, "ns", PACKAGES);
      // Registration happens here, so the entry can be read right after.
      bean.setBundleContext(_framework.getBundleContext());
      PropertyUnmarshaller unmarshaller =
            (PropertyUnmarshaller)_registered.get("registerUnmarshaller ns");
      Host host = (Host)unmarshaller.getValue(property("Host", false),
            readerOnFirstChild("<p><v><cpuCount>4</cpuCount></v></p>"));
      assertEquals(4, host.cpuCount);

      bean.close();
      // Close has removed what setBundleContext registered.
      assertEquals(0, _registered.size());
   }

   @Test
   public void objectModelBindingsInitializerRegistersAProviderOfTheBundle() {
      ObjectModelBindingsInitializer bean =
            new ObjectModelBindingsInitializer(_registry, "ns", PACKAGES);
      bean.setBundleContext(_framework.getBundleContext());
      ObjectModelProvider provider = (ObjectModelProvider)_registered.get("registerProvider ns");
      assertArrayEquals(new String[] {"Entity", "Object"}, provider.getSuperTypes("Host"));

      bean.close();
      assertEquals(0, _registered.size());
   }
}
