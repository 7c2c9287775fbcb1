/*
 * Runs an OSGi framework, hands its bundle context to a JAXB bindings bean and an object model
 * bindings bean, and then reads back what they registered in an in-memory registry. The registry's
 * two maps are the only state shared between the beans and main, which reads them directly. Both
 * beans are constructed with the same namespace and the single model package. The bundle context
 * is set before any lookup, and the beans are closed before the framework stops. One stream reader
 * walks the fixed XML, so the three property reads must follow the XML's element order.
 */
package example;

import com.vmware.vise.search.ObjectModelProvider;
import com.vmware.vise.search.PropertyInfo;
import com.vmware.vise.search.PropertyUnmarshaller;
import com.vmware.vise.search.SearchServiceExtensionRegistry;
import com.vmware.vise.vim.data.adapters.search.JaxbBindingsInitializer;
import com.vmware.vise.vim.data.adapters.search.ObjectModelBindingsInitializer;

import java.io.StringReader;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.w3c.dom.Document;

import example.model.Datastore;

/**
 * Does the host's part: starts an OSGi framework, hands its bundle context to the two bundle
 * beans as the bundle container would, and reads properties with what they registered.
 */
public final class SearchBindingsExample {

   /**
    * Key under which both beans are built and under which main looks up the unmarshaller and the
    * provider.
    */
   private static final String NAMESPACE = "example";

   /**
    * The root element holds three property elements in this order: capacity, datastore, then two
    * vm elements. Each vm element carries a type attribute with no namespace, which is the form
    * UnmarshallingUtil.isReferenceProperty accepts.
    */
   private static final String XML = "<properties>"
         + "<capacity>512</capacity>"
         + "<datastore><name>ds-1</name><capacity>1024</capacity></datastore>"
         + "<vm type=\"VirtualMachine\">vm-7</vm>\n<vm type=\"VirtualMachine\">vm-8</vm>"
         + "</properties>";

   /** The host's search registry, which keeps the registrations in maps. */
   static final class Registry implements SearchServiceExtensionRegistry {
      /**
       * Both maps are keyed by namespace, so a second registration under the same namespace
       * replaces the first, and removing an unknown namespace leaves the map unchanged.
       */
      final Map<String, ObjectModelProvider> providers = new HashMap<>();
      final Map<String, PropertyUnmarshaller> unmarshallers = new HashMap<>();

      public void registerProvider(ObjectModelProvider provider, String nameSpace) {
         providers.put(nameSpace, provider);
      }

      public void unregisterProvider(String nameSpace) {
         providers.remove(nameSpace);
      }

      /**
       * Every metadata call throws; this registry keeps only providers and unmarshallers.
       */
      public void registerMetadata(String namespace, Document mappingsXml) {
         throw new UnsupportedOperationException();
      }

      public void registerMetadata(String namespace, Document mappingsXml,
                                   ClassLoader classLoader) {
         throw new UnsupportedOperationException();
      }

      public void unregisterMetadata(String namespace) {
         throw new UnsupportedOperationException();
      }

      public void registerUnmarshaller(String namespace, PropertyUnmarshaller unmarshaller) {
         unmarshallers.put(namespace, unmarshaller);
      }

      public void unregisterUnmarshaller(String namespace) {
         unmarshallers.remove(namespace);
      }
   }

   /**
    * The provider is fixed at "inventory". Read through
    * UnmarshallingUtil.processReferenceProperty, the element vm-7 would become
    * urn:inventory:VirtualMachine:vm-7.
    */
   private static PropertyInfo property(final String name, final String type,
                                        final boolean multi) {
      return new PropertyInfo() {
         public String getName() {
            return name;
         }

         public String getProvider() {
            return "inventory";
         }

         public String getType() {
            return type;
         }

         public boolean isMultiCardinality() {
            return multi;
         }
      };
   }

   public static void main(String[] args) throws Exception {
      Map<String, String> config = new HashMap<>();
      // Points the framework's bundle cache at a new temporary directory, so each run starts with
      // empty storage.
      config.put(Constants.FRAMEWORK_STORAGE,
                 Files.createTempDirectory("osgi-storage").toString());
      Framework framework = new FrameworkFactory().newFramework(config);
      // The framework is started before its bundle context is handed to the beans.
      framework.start();

      Registry registry = new Registry();
      // The only package searched is the one that holds Datastore.
      List<String> packages = Collections.singletonList(Datastore.class.getPackage().getName());
      JaxbBindingsInitializer jaxbBean = new JaxbBindingsInitializer(registry, NAMESPACE, packages);
      ObjectModelBindingsInitializer modelBean =
            new ObjectModelBindingsInitializer(registry, NAMESPACE, packages);
      // These calls take the bundle container's place. The registries are printed only after both
      // calls have been made.
      jaxbBean.setBundleContext(framework.getBundleContext());
      modelBean.setBundleContext(framework.getBundleContext());
      System.out.println("registered unmarshallers: " + registry.unmarshallers.keySet()
                         + ", object model providers: " + registry.providers.keySet());

      PropertyUnmarshaller unmarshaller = registry.unmarshallers.get(NAMESPACE);
      XMLStreamReader reader =
            XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(XML));
      // The first nextTag moves the reader onto the properties start element and the second onto
      // the capacity start element. The reader is then positioned on the first property when it is
      // read.
      reader.nextTag();
      reader.nextTag();
      // The capacity, datastore and vm reads share this reader. Reordering these calls would point
      // each read at another element.
      Object capacity = unmarshaller.getValue(property("capacity", "xsd:int", false), reader);
      System.out.println("capacity = " + capacity + " (" + capacity.getClass().getName() + ")");
      Datastore datastore = (Datastore)unmarshaller.getValue(
            property("datastore", "Datastore", false), reader);
      System.out.println("datastore = " + datastore.name + ", capacity " + datastore.capacity);
      // The type is null and cardinality is multiple. The result's array type is not known here,
      // so it is read through java.lang.reflect.Array.
      Object vms = unmarshaller.getValue(property("vm", null, true), reader);
      for (int i = 0; i < Array.getLength(vms); i++) {
         System.out.println("vm[" + i + "] = " + Array.get(vms, i));
      }

      ObjectModelProvider provider = registry.providers.get(NAMESPACE);
      System.out.println("super types of Datastore: "
                         + String.join(", ", provider.getSuperTypes("Datastore")));

      // The beans are closed while the framework is still running. The counts printed next show
      // what closing left in the registry.
      jaxbBean.close();
      modelBean.close();
      System.out.println("after close: " + registry.unmarshallers.size() + " unmarshallers, "
                         + registry.providers.size() + " object model providers");
      framework.stop();
      // Waits at most 10000 ms for the framework to finish stopping.
      framework.waitForStop(10000);
   }
}
