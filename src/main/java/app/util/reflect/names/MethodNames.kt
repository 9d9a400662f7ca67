package app.util.reflect.names

import java.lang.reflect.Method

/** Name of the method of a generated proxy class that calls [method]'s implementation in the superclass. */
fun getNameBy(method: Method): String =
    "super$" + method.name + "$" + method.returnType.name.replace('.', '_').replace('[', '_').replace(';', '_')
