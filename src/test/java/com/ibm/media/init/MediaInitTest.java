/*
 * Tests that running the initializer registers the BASE, IUDD and MEDIA packages and their
 * factories, and that doing it again leaves them as they were. They also check that the shared
 * resource set reads and writes both kinds of descriptor, and in what order a registry picks a
 * factory. Each test runs after the initializer has run, and sees the state it left in the global
 * registries.
 */
package com.ibm.media.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.namespaces.autonomic.solutioninstall.base.BasePackage;
import com.ibm.namespaces.autonomic.solutioninstall.iudd.IuddPackage;
import com.ibm.namespaces.autonomic.solutioninstall.media.MediaPackage;
import com.ibm.namespaces.autonomic.solutioninstall.media.util.MediaResourceFactoryImpl;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xml.type.AnyType;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests of the MEDIA model's initializer, resource set and factory registries.
 */
public class MediaInitTest
{
	private static final String NS = "http://www.ibm.com/namespaces/autonomic/solutioninstall/";

	/**
	 * This is the global registry's live map, not a snapshot, so later reads see any bindings the
	 * initializer adds.
	 */
	private Map global = Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap();

	@Before
	public void setUp()
	{
		// Runs before every test, so each test also checks that calling the initializer more than
		// once does no harm.
		MediaInit.init();
	}

	@Test
	public void initRegistersPackagesAndFactoriesOnce()
	{
		assertSame(BasePackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(NS + "BASE"));
		assertSame(IuddPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(NS + "IUDD"));
		assertSame(MediaPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(NS + "MEDIA"));
		Object defaultFactory = global.get("*");
		assertTrue(defaultFactory instanceof XMIResourceFactoryImpl);
		MediaResourceFactoryRegistry registry = new MediaResourceFactoryRegistry();
		// A new registry has an empty segment map of its own. So this match for the last segment
		// "IUMedia.xml" must come through delegation to INSTANCE, whatever the scheme and folders
		// in the URI.
		assertSame(MediaResourceFactoryImpl.class, registry.getFactory(URI.createURI("http://host/disk1/IUMedia.xml")).getClass());
		// The last segment "unit.iudd" has no segment binding, so the lookup falls back to the
		// global binding for the "iudd" extension.
		assertSame(global.get("iudd"), registry.getFactory(URI.createFileURI("/disk1/unit.iudd")));
		MediaInit.init();
		assertSame(defaultFactory, global.get("*"));
	}

	@Test
	public void preRegisterPackageKeepsAnExistingEntry()
	{
		// A null package for a namespace already registered must not replace the existing entry.
		MediaInit.preRegisterPackage(NS + "BASE", null);
		assertSame(BasePackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(NS + "BASE"));
	}

	@Test
	public void mediaResourceSetLoadsAndSavesBothDescriptors() throws Exception
	{
		ResourceSet resourceSet = MediaInit.getMediaResourceSet();
		AnyType media = root(resourceSet, "example/IUMedia.xml");
		assertEquals("disk1", media.getAnyAttribute().getValue(0));
		assertSame(MediaPackage.eINSTANCE, media.eContainingFeature().getEContainingClass().getEPackage());
		AnyType unit = root(resourceSet, "example/sample.iudd");
		assertSame(IuddPackage.eINSTANCE, unit.eContainingFeature().getEContainingClass().getEPackage());
		// The first child of the IUDD root sits in the BASE namespace, so one document draws on
		// two demanded packages.
		FeatureMap.Entry base = (FeatureMap.Entry)unit.getAny().get(0);
		assertSame(BasePackage.eINSTANCE, base.getEStructuralFeature().getEContainingClass().getEPackage());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Null options mean the resource's default save options apply, and the factory set these
		// to use extended metadata.
		unit.eResource().save(out, null);
		assertTrue(out.toString().contains("IUName=\"sample\""));
	}

	@Test
	public void localBindingsComeBeforeTheGlobalOnes()
	{
		MediaResourceFactoryRegistry registry = new MediaResourceFactoryRegistry();
		Resource.Factory local = new ResourceFactoryImpl();
		// The binding is given as a descriptor, so the registry has to turn it into the factory
		// that the next line expects.
		registry.getExtensionToFactoryMap().put("*", (Resource.Factory.Descriptor)() -> local);
		assertSame(local, registry.getFactory(URI.createURI("other.xml")));
		// A global binding for the exact extension still wins over this registry's local "*"
		// binding.
		assertSame(global.get("iudd"), registry.getFactory(URI.createURI("unit.iudd")));
		Resource.Factory protocol = new ResourceFactoryImpl();
		registry.getProtocolToFactoryMap().put("media", protocol);
		registry.getExtensionToFactoryMap().put("iudd", local);
		// A protocol binding wins over an extension binding, even a local one for the same
		// extension.
		assertSame(protocol, registry.getFactory(URI.createURI("media:/unit.iudd")));
	}

	private static AnyType root(ResourceSet resourceSet, String path)
	{
		Resource resource = resourceSet.getResource(URI.createFileURI(path), true);
		// The first content is the document root, and the element itself is that root's first
		// child.
		return (AnyType)((EObject)resource.getContents().get(0)).eContents().get(0);
	}
}
