// Stands in for the bot client host's API: the annotation that names a script to the host.
package org.dreambot.api.script;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The script's name, author, version, description and category, kept for the host at run time. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScriptManifest {
    String author();

    String name();

    double version();

    String description();

    Category category();
}
