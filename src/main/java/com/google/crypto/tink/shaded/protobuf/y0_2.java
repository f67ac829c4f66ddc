/*
 * Writes a message as indented text by reflection. c gathers the set, has and get methods, decides
 * which fields to print, and passes each one to b. b writes one "name: value" line, or a "name {
 * ... }" block that recurses through c or b at two more spaces of indent. a supplies the
 * indentation.
 */
package com.google.crypto.tink.shaded.protobuf;

import app.text.CoroutineUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class y0_2 {

    /**
     * One shared run of 80 spaces, filled once in the static block. a copies slices of it instead
     * of building space strings.
     */
    public static final char[] a = new char[80];

    static {
        Arrays.fill(a, ' ');
    }

    /**
     * Writes level spaces in chunks of at most 80. For example, level 170 appends 80, 80, then 10.
     * Zero or negative levels append nothing.
     */
    public static void a(int level, StringBuilder buffer) {
        while(level > 0) {
            int space_count = Math.min(80, level);
            buffer.append(a, 0, space_count);
            level -= space_count;
        }
    }

    /**
     * Lists and maps recurse once per element under the same name, so a repeated field prints one
     * line per element. An empty list or map prints nothing.
     */
    public static void b(StringBuilder buffer, int indent_level, String name, Object field) {
        if(field instanceof List) {
            for(Object item : ((List)field)) {
                b(buffer, indent_level, name, item);
            }
            return;
        }

        if(field instanceof Map) {
            for(Map.Entry entry : (Set<Map.Entry>) ((Map) field).entrySet()) {
                b(buffer, indent_level, name, entry);
            }
            return;
        }

        buffer.append('\n');
        a(indent_level, buffer);

        // Convert camel case to snake case.
        if(!name.isEmpty()) {
            StringBuilder new_name = new StringBuilder();
            new_name.append(Character.toLowerCase(name.charAt(0)));
            // Each capital after the first char becomes "_" plus its lowercase, so "fooBarId"
            // becomes "foo_bar_id" and "URL" becomes "u_r_l".
            for(int i = 1; i < name.length(); i++) {
                char ch = name.charAt(i);
                if(Character.isUpperCase(ch)) {
                    new_name.append("_");
                }
                new_name.append(Character.toLowerCase(ch));
            }
            name = new_name.toString();
        }

        buffer.append(name);
        if(field instanceof String) {
            buffer.append(": \"");
            // Strings are encoded with g0_2.a and wrapped as j_2. They are then escaped the same
            // way as l_2 byte values.
            buffer.append(CoroutineUtils.escapeBytes(new j_2(((String) field).getBytes(g0_2.a))));
            buffer.append('"');
        }
        else if(field instanceof l_2) {
            buffer.append(": \"");
            buffer.append(CoroutineUtils.escapeBytes((l_2) field));
            buffer.append('"');
        }
        else if(field instanceof c0_2) {
            // A nested message is printed by c two spaces deeper, and its closing brace lines up
            // with the field name.
            buffer.append(" {");
            c((c0_2) field, buffer, indent_level + 2);
            buffer.append("\n");
            a(indent_level, buffer);
            buffer.append("}");
        }
        else if(field instanceof Map.Entry) {
            // A map entry becomes a sub-block with "key" and "value" children, each printed by b.
            buffer.append(" {");
            Map.Entry entry = (Map.Entry) field;
            b(buffer, indent_level + 2, "key", entry.getKey());
            b(buffer, indent_level + 2, "value", entry.getValue());
            buffer.append("\n");
            a(indent_level, buffer);
            buffer.append("}");
        }
        else {
            buffer.append(": ");
            buffer.append(field);
        }
    }

    /**
     * The cast to c0_2 at the end means the message must be a c0_2, or a ClassCastException is
     * thrown.
     */
    public static void c(b_2 message, StringBuilder buffer, int indent_level) {
        // 获取全部的方法
        Set<String> set_method_names = new HashSet<>();
        Map<String, Method> has_methods = new HashMap<>();
        // A TreeMap, so fields print in alphabetical order of getter name, not declaration order.
        Map<String, Method> get_methods = new TreeMap<>();
        for(Method method : message.getClass().getDeclaredMethods()) {
            if(Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if(method.getName().length() < 3) {
                continue;
            }

            // Setter names are recorded before the public and no-parameter filters, so private or
            // one-argument setters still count as evidence of a field.
            if (method.getName().startsWith("set")) {
                set_method_names.add(method.getName());
                continue;
            }

            if(!Modifier.isPublic(method.getModifiers())) {
                continue;
            }

            if (method.getParameterTypes().length != 0) {
                continue;
            }

            if (method.getName().startsWith("has")) {
                has_methods.put(method.getName(), method);
                continue;
            }

            if (method.getName().startsWith("get")) {
                get_methods.put(method.getName(), method);
                continue;
            }
        }

        for(Map.Entry<String, Method> entry : get_methods.entrySet()) {
            String field_name = entry.getKey().substring("get".length());

            Object field;
            Method list_method = entry.getValue();
            // A List-returning getter such as getFooList prints as "foo". Getters ending in
            // "OrBuilderList" and a bare getList are skipped here.
            if(field_name.endsWith("List") && !field_name.endsWith("OrBuilderList") && !field_name.equals("List")
                    && list_method != null && list_method.getReturnType().equals(List.class)) {
                field_name = field_name.substring(0, field_name.length() - "List".length());
                // use list_method to get value
                field = c0_2.p(list_method, message);
            }
            else {
                Method map_method = entry.getValue();
                // A public, non-deprecated getter such as getBarMap that returns a Map prints as
                // "bar".
                if (field_name.endsWith("Map") && !field_name.equals("Map")
                        && map_method != null
                        && map_method.getReturnType().equals(Map.class)
                        && !map_method.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(map_method.getModifiers())) {
                    field_name = field_name.substring(0, field_name.length() - "Map".length());
                    // use map_method to get value
                    field = c0_2.p(map_method, message);
                }
                else {
                    // A scalar getter is skipped when there is no matching setter. An "XBytes"
                    // getter is also skipped when getX exists, so getNameBytes never prints beside
                    // getName.
                    if(!set_method_names.contains("set".concat(field_name)) || field_name.endsWith("Bytes") && get_methods.containsKey("get" + field_name.substring(0, field_name.length() - "Bytes".length()))) {
                        continue;
                    }

                    Method get_method = entry.getValue();
                    Method has_method = has_methods.get("has".concat(field_name));
                    if(get_method != null) {
                        Object get_value = c0_2.p(get_method, message);
                        boolean print_flag = true;
                        if(has_method == null) {
                            // Without a has-method, a field is printed only when it differs from its default.
                            boolean is_default = false;
                            if (get_value instanceof Boolean) {
                                is_default = !(Boolean) get_value;
                            }
                            else if (get_value instanceof Integer) {
                                is_default = (Integer)get_value == 0;
                            }
                            else if (get_value instanceof Float) {
                                // Raw bits are compared, so only +0.0 counts as default; -0.0 is
                                // printed.
                                is_default = Float.floatToRawIntBits((Float)get_value) == 0;
                            }
                            else if (get_value instanceof Double) {
                                is_default = Double.doubleToRawLongBits((Double)get_value) == 0L;
                            }
                            else if (get_value instanceof String) {
                                is_default = get_value.equals("");
                            }
                            else if (get_value instanceof l_2) {
                                is_default = get_value.equals(l_2.b);
                            }
                            else if (get_value instanceof b_2) {
                                // A message is default only when it is the same object as its own
                                // a(), not merely equal to it.
                                is_default = get_value == ((b_2) get_value).a();
                            }
                            else if (get_value instanceof Enum) {
                                // An enum counts as default when its ordinal is 0.
                                is_default = ((Enum)get_value).ordinal() == 0;
                            }
                            if (is_default) {
                                print_flag = false;
                            }
                        }
                        else {
                            // With a has-method, its result alone decides whether the field
                            // prints, whatever the value.
                            print_flag = (Boolean) c0_2.p(has_method, message);
                        }

                        if(print_flag) {
                            field = get_value;
                        }
                        else {
                            continue;
                        }
                    }
                    else {
                        continue;
                    }
                }
            }

            b(buffer, indent_level, field_name, field);

        }

        // Unknown fields print under their field number, the stored tag shifted right by 3. For
        // example, tag 26 prints as "3".
        m1_2 unknownFields = ((c0_2) message).unknownFields;
        if(unknownFields != null) {
            for (int i = 0; i < unknownFields.a; i++) {
                b(buffer, indent_level, String.valueOf(unknownFields.b[i] >>> 3), unknownFields.c[i]);
            }
        }
    }

}
