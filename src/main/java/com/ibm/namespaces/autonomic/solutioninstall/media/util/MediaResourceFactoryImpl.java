package com.ibm.namespaces.autonomic.solutioninstall.media.util;

import com.ibm.namespaces.autonomic.solutioninstall.iudd.util.IuddResourceFactoryImpl;

/**
 * The resource factory of the media descriptors (IUMedia.xml), read and written as the
 * deployment descriptors are.
 */
public class MediaResourceFactoryImpl extends IuddResourceFactoryImpl
{
}
