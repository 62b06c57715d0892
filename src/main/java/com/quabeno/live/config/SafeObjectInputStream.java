/*
 * Extends ObjectInputStream so that PrefsBase.loadObject can read objects whose stored
 * serialVersionUID no longer matches the local class. The override below runs for each class
 * descriptor read from the stream.
 */
package com.quabeno.live.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads objects using the local class descriptor when the stored serialVersionUID differs.
 */
public class SafeObjectInputStream extends ObjectInputStream {

    public SafeObjectInputStream(InputStream inputStream)
            throws IOException {
        super(inputStream);
    }

    public SafeObjectInputStream() throws SecurityException, IOException {
        super();
    }

    @Override
    protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
        ObjectStreamClass resultClassDescriptor = super.readClassDescriptor(); // initially streams descriptor
        String name = resultClassDescriptor.getName();
        // Class.forName loads the class by the name in the stream, and throws
        // ClassNotFoundException if no such class exists locally, which ends the read.
        Class localClass = Class.forName(name);
        ObjectStreamClass localClassDescriptor = ObjectStreamClass.lookup(localClass);

        if (localClassDescriptor != null) { // only if class implements serializable
            final long localSUID = localClassDescriptor.getSerialVersionUID();
            final long streamSUID = resultClassDescriptor.getSerialVersionUID();
            if (streamSUID != localSUID) { // check for serialVersionUID mismatch.
                // Returning the local descriptor avoids the InvalidClassException that the default
                // check throws on a mismatch.
                resultClassDescriptor = localClassDescriptor;
            }
        }
        return resultClassDescriptor;
    }

}
