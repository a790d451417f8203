/*
 * Converts a production's crew and cast between a JSON object keyed by role, Android parcels and
 * Java serialization. The JSON deserializer splits the object into a list of actors with a role
 * and name and a map from every other recognised role type to the names listed under it. The
 * serializer writes these back under the same keys. The Type enum translates between JSON keys and
 * constants in both directions, and both JSON classes depend on it. The parcel layout is a fixed
 * order of actors, entry count and per-type lists, and the Parcel constructor must read it back in
 * exactly that order.
 */
package de.cyreno.android.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import de.cyreno.android.api.json.ConfiguredObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Persons implements Parcelable, Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * Role constants for credited people. Unknown has no key in either lookup map, so it is the
     * fallback for unrecognised JSON keys and cannot be written back as a key.
     */
    public enum Type {

        Unknown,
        Actor,
        ActorVoice,
        Anchor,
        Animator,
        Assistent,
        Camera,
        CameraAssistant,
        Casting,
        Choreography,
        Commentary,
        Conductor,
        Constructions,
        Costumes,
        Cut,
        Direction,
        DirectionAssistant,
        Distribution,
        Effects,
        Equipment,
        Function,
        Guest,
        Interpreter,
        MakeUp,
        Music,
        Narrator,
        Presentation,
        Producer,
        Production,
        Reporter,
        ScenesStunt,
        Script,
        Songs,
        Sound,
        Switcher,
        Synchronisation,
        TranslationSynchronous;

        private static Map<String, Type> keyTypeMap;
        private static Map<Type, String> typeKeyMap;

        static {

            // The two maps mirror each other, one key per constant except Unknown. A new constant
            // needs an entry in both maps, or getKeyForType returns null for it and getTypeForKey
            // never yields it.
            keyTypeMap = new HashMap<String, Type>();
            keyTypeMap.put("actor", Actor);
            keyTypeMap.put("voice-actor", ActorVoice);
            keyTypeMap.put("anchor", Anchor);
            keyTypeMap.put("animator", Animator);
            keyTypeMap.put("assistent", Assistent);
            keyTypeMap.put("camera", Camera);
            keyTypeMap.put("assistant-cameraman", CameraAssistant);
            keyTypeMap.put("casting", Casting);
            keyTypeMap.put("choreography", Choreography);
            keyTypeMap.put("commentary", Commentary);
            keyTypeMap.put("conductor", Conductor);
            keyTypeMap.put("constructions", Constructions);
            keyTypeMap.put("costumes", Costumes);
            keyTypeMap.put("cut", Cut);
            keyTypeMap.put("direction", Direction);
            keyTypeMap.put("assistant-director", DirectionAssistant);
            keyTypeMap.put("distribution", Distribution);
            keyTypeMap.put("effects", Effects);
            keyTypeMap.put("equipment", Equipment);
            keyTypeMap.put("function", Function);
            keyTypeMap.put("guest", Guest);
            keyTypeMap.put("interpreter", Interpreter);
            keyTypeMap.put("make-up", MakeUp);
            keyTypeMap.put("music", Music);
            keyTypeMap.put("narrator", Narrator);
            keyTypeMap.put("presentation", Presentation);
            keyTypeMap.put("producer", Producer);
            keyTypeMap.put("production", Production);
            keyTypeMap.put("reporter", Reporter);
            keyTypeMap.put("stunt-scenes", ScenesStunt);
            keyTypeMap.put("script", Script);
            keyTypeMap.put("songs", Songs);
            keyTypeMap.put("sound", Sound);
            keyTypeMap.put("switcher", Switcher);
            keyTypeMap.put("synchronisation", Synchronisation);
            keyTypeMap.put("synchronous-translation", TranslationSynchronous);

            typeKeyMap = new HashMap<Type, String>();
            typeKeyMap.put(Actor, "actor");
            typeKeyMap.put(ActorVoice, "voice-actor");
            typeKeyMap.put(Anchor, "anchor");
            typeKeyMap.put(Animator, "animator");
            typeKeyMap.put(Assistent, "assistent");
            typeKeyMap.put(Camera, "camera");
            typeKeyMap.put(CameraAssistant, "assistant-cameraman");
            typeKeyMap.put(Casting, "casting");
            typeKeyMap.put(Choreography, "choreography");
            typeKeyMap.put(Commentary, "commentary");
            typeKeyMap.put(Conductor, "conductor");
            typeKeyMap.put(Constructions, "constructions");
            typeKeyMap.put(Costumes, "costumes");
            typeKeyMap.put(Cut, "cut");
            typeKeyMap.put(Direction, "direction");
            typeKeyMap.put(DirectionAssistant, "assistant-director");
            typeKeyMap.put(Distribution, "distribution");
            typeKeyMap.put(Effects, "effects");
            typeKeyMap.put(Equipment, "equipment");
            typeKeyMap.put(Function, "function");
            typeKeyMap.put(Guest, "guest");
            typeKeyMap.put(Interpreter, "interpreter");
            typeKeyMap.put(MakeUp, "make-up");
            typeKeyMap.put(Music, "music");
            typeKeyMap.put(Narrator, "narrator");
            typeKeyMap.put(Presentation, "presentation");
            typeKeyMap.put(Producer, "producer");
            typeKeyMap.put(Production, "production");
            typeKeyMap.put(Reporter, "reporter");
            typeKeyMap.put(ScenesStunt, "stunt-scenes");
            typeKeyMap.put(Script, "script");
            typeKeyMap.put(Songs, "songs");
            typeKeyMap.put(Sound, "sound");
            typeKeyMap.put(Switcher, "switcher");
            typeKeyMap.put(Synchronisation, "synchronisation");
            typeKeyMap.put(TranslationSynchronous, "synchronous-translation");
        }
        /**
         * Returns Unknown for any key missing from the map, including null, because
         * HashMap.get(null) returns null. For example "make-up" gives MakeUp but "makeup" gives
         * Unknown.
         */
        public static Type getTypeForKey(String key) {

            Type type = keyTypeMap.get(key);
            return type == null ? Unknown : type;
        }
        /**
         * Inverse of getTypeForKey. Rejecting Unknown with an exception lets the serializer skip
         * such groups through its catch block.
         */
        public static String getKeyForType(Type type) throws IllegalArgumentException {

            if (type == Unknown)
                throw new IllegalArgumentException("type cannot be Unknown");
            return typeKeyMap.get(type);
        }

    }
    /**
     * Builds a Persons from a JSON object whose keys are role keys and whose values are arrays.
     * The "actor" array holds objects with role and name, and every other array holds plain names.
     */
    public static class CFPersonsDeserializer extends JsonDeserializer<Persons> {

        @Override
        public Persons deserialize(JsonParser jp, DeserializationContext ctxt)
                throws IOException {

            ObjectMapper om = ConfiguredObjectMapper.getInstance();
            // Unknown properties are not treated as a failure on this mapper before the tree is
            // read.
            om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            Persons result = new Persons();
            // Reads the whole object as a tree, then visits its fields in document order.
            JsonNode persons = om.readTree(jp);
            Iterator<Map.Entry<String, JsonNode>> it = persons.fields();

            while (it.hasNext()) {
                Map.Entry<String, JsonNode> personsEntry = it.next();
                // The "actor" key is matched before the map lookup, so its entries become
                // PersonActor objects and never reach others, even though "actor" also maps to
                // Actor.
                if (personsEntry.getKey().equals("actor")) {

                    for (JsonNode actor : personsEntry.getValue()) {

                        PersonActor pa = new PersonActor();
                        // A missing role or name leaves the field at its "" default. Actor names
                        // are not trimmed, unlike names under other roles.
                        if (actor.get("role") != null) pa.setRole(actor.get("role").asText());
                        if (actor.get("name") != null) pa.setName(actor.get("name").asText());
                        result.actors.add(pa);
                    }
                }
                else {
                    Type role = Type.getTypeForKey(personsEntry.getKey());
                    // Keys with no matching constant are dropped with all their entries.
                    if (role == Type.Unknown) continue;

                    for (JsonNode node : personsEntry.getValue()) {
                        Person p = new Person();
                        p.setPerson_type(role);
                        // Each array element's text, trimmed, becomes the name. For example
                        // {"camera": [" A B "]} yields one Person named "A B" of type Camera in
                        // others under Camera.
                        if (node != null) p.setName(node.asText().trim());

                        // Groups people by role, creating the list on the first person of a role.
                        // The LinkedHashMap keeps roles in first-seen order.
                        if (result.others.containsKey(role))
                            result.others.get(role).add(p);
                        else {
                            ArrayList<Person> nil = new ArrayList<Person>();
                            nil.add(p);
                            result.others.put(role, nil);
                        }
                    }
                }
            }

            return result;
        }
    }
    /**
     * Writes a Persons as one JSON object in the shape the deserializer reads: an "actor" array of
     * role/name objects, then one array of names per role in map order.
     */
    public static class CFPersonsSerializer extends JsonSerializer<Persons> {

        @Override
        public void serialize(Persons value, JsonGenerator jgen,
                              SerializerProvider provider) throws IOException {
            jgen.writeStartObject();

            // No "actor" key is written when the list is empty, so a Persons with no people
            // becomes {}.
            if (value.getActors().size() > 0) {
                jgen.writeArrayFieldStart("actor");
                for (PersonActor pa : value.getActors()) {
                    jgen.writeStartObject();
                    jgen.writeStringField("role", pa.getRole());
                    jgen.writeStringField("name", pa.getName());
                    jgen.writeEndObject();
                }
                jgen.writeEndArray();
            }
            Iterator<Map.Entry<Type, ArrayList<Person>>> it = value.getOthers().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Type ,ArrayList<Person>> elem = it.next();
                Type type = elem.getKey();
                List<Person> persons = elem.getValue();

                // Groups with no members produce no key, so an empty list does not survive a round
                // trip.
                if (persons.size() > 0) {
                    // getKeyForType throws for Unknown before any array is opened, so the catch
                    // skips that group without leaving a half-written array.
                    try {
                        String key = Type.getKeyForType(type);
                        jgen.writeArrayFieldStart(key);
                        for (Person p : persons) {jgen.writeString(p.getName());}
                        jgen.writeEndArray();
                    } catch (IllegalArgumentException e) {continue;}
                }
            }

            jgen.writeEndObject();
        }
    }

    /**
     * One credited person with a name and a role type. It is used directly for non-actor roles and
     * as the base of PersonActor.
     */
    public static class Person implements Parcelable, Serializable {

        public static final long serialVersionUID = 1L;

        private String name = "";
        /**
         * Stays null until set. The deserializer sets it for every Person it creates.
         */
        private Type person_type = null;

        public static final Creator<Person> CREATOR = new Creator<Person>() {

            @Override
            public Person createFromParcel(Parcel in) {

                return new Person(in);
            }

            @Override
            public Person[] newArray(int size) {

                return new Person[size];
            }
        };

        public Person() {}
        /**
         * Reads the name, then the type name, in the order writeToParcel writes them. A null type
         * is written as "", so valueOf throws and the type comes back as Unknown rather than null.
         */
        protected Person(Parcel in) {

            this();
            name = in.readString();
            try {person_type = Type.valueOf(in.readString());}
            catch (Exception e) {person_type = Type.Unknown;}
        }

        @Override
        public int describeContents() {

            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            
            dest.writeString(name);
            dest.writeString(person_type == null ? "" : person_type.name());
        }

        public String getName() {

            return name;
        }

        public void setName(String name) {

            this.name = name;
        }

        public Type getPerson_type() {

            return person_type;
        }

        public void setPerson_type(Type person_type) {

            this.person_type = person_type;
        }
    }
    /**
     * An actor entry that adds the played role to the name and type inherited from Person.
     */
    public static class PersonActor extends Person {

        public static final long serialVersionUID = 1L;

        private String role = "";

        public static final Creator<PersonActor> CREATOR = new Creator<PersonActor>() {

            @Override
            public PersonActor createFromParcel(Parcel in) {

                return new PersonActor(in);
            }

            @Override
            public PersonActor[] newArray(int size) {

                return new PersonActor[size];
            }
        };

        public PersonActor() {

            super();
        }
        /**
         * The role is read after Person's fields because writeToParcel appends it after them, and
         * the two must stay in step.
         */
        protected PersonActor(Parcel in) {

            super(in);
            role = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            super.writeToParcel(dest, flags);
            dest.writeString(role);
        }

        public String getRole() {

            return role;
        }

        public void setRole(String role) {

            this.role = role;
        }
    }

    /**
     * Actors are kept apart from others because only they carry a role text. getActors hands out
     * this live list.
     */
    private ArrayList<PersonActor> actors = new ArrayList<PersonActor>();
    /**
     * Role type to the people credited for it, in insertion order, which is also the order the
     * serializer and writeToParcel emit.
     */
    private LinkedHashMap<Type, ArrayList<Person>> others = new LinkedHashMap<Persons.Type, ArrayList<Person>>();

    public Persons() {}
    /**
     * Reads the layout written by writeToParcel. The typed actor list comes first, then an entry
     * count, then a type name and a typed list for each entry.
     */
    public Persons(Parcel in) {

        this();
        in.readTypedList(actors, PersonActor.CREATOR);

        Type t;
        int map_length = in.readInt();
        if (map_length > 0) {
            for (int i = 0; i < map_length; i++) {
                // A type name that is not a constant, including the "" written for a null key,
                // becomes Unknown. If two entries both come back as Unknown, the later put
                // replaces the earlier list.
                try {t = Type.valueOf(in.readString());}
                catch (Exception e) {t = Type.Unknown;}
                ArrayList<Person> p = new ArrayList<Persons.Person>();
                in.readTypedList(p, Person.CREATOR);
                others.put(t, p);
            }
        }
    }

    public static final Creator<Persons> CREATOR = new Creator<Persons>() {

        @Override
        public Persons createFromParcel(Parcel in) {

            return new Persons(in);
        }

        @Override
        public Persons[] newArray(int size) {

            return new Persons[size];
        }
    };

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The layout is the actors list, then the count of role groups, then a type name and a
        // Person list per group. Persons(Parcel) depends on this exact order.
        dest.writeTypedList(actors);
        int len = others.size();
        dest.writeInt(len);
        if (len > 0) {
            for (Map.Entry<Type, ArrayList<Person>> entry : others.entrySet()) {
                dest.writeString(entry.getKey() == null ? "" : entry.getKey().name());
                dest.writeTypedList(entry.getValue());
            }
        }
    }

    public List<PersonActor> getActors() {

        return actors;
    }

    public void setActors(ArrayList<PersonActor> actors) {

        this.actors = actors;
    }

    public LinkedHashMap<Type, ArrayList<Person>> getOthers() {

        return others;
    }

    public void setOthers(LinkedHashMap<Type, ArrayList<Person>> others) {

        this.others = others;
    }
}
