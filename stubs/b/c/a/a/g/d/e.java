// A plain stand-in for the online game service's client class of this name, written from its
// callers in this project; it is not the service's own code.
package b.c.a.a.g.d;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import b.c.a.a.f.c_2;
import b.c.a.a.f.i.a_2;
import b.c.a.a.f.i.h.b_2;
import b.c.a.a.f.i.h.d;
import b.c.a.a.f.i.h.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Real-time rooms. All the clients of the process share one table of rooms, so two clients in one
 * process can meet in a room and send messages to each other. A quick game (auto-match, nobody
 * invited) takes the seat left in the oldest auto-match room that waits for a player, or makes a
 * new room that waits; a room with invitees hands an invitation to each invited player's
 * invitation listener, and the invited player joins it by the invitation id (the room id). When a
 * room has all its players, every participant is told it is connected. Every listener is called
 * on the main thread, after the call that caused it returns.
 */
public class e {
    private static final int STATUS_OK = 0;
    private static final int STATUS_ROOM_NOT_FOUND = 1;

    // the rooms by id, and the seats (client and listeners) by participant id
    private static final Map<String, Room> rooms = new LinkedHashMap<String, Room>();
    private static final Map<String, Seat> seats = new HashMap<String, Seat>();
    private static int roomCount = 0, participantCount = 0, messageCount = 0;

    /** One participant: the client sitting there and the listeners of its room description. */
    private static class Seat {
        final b.c.a.a.c.k.e client;
        final b.c.a.a.f.i.d participant;
        final k config;

        Seat(b.c.a.a.c.k.e client, k config) {
            this.client = client;
            this.config = config;
            participant = new b.c.a.a.f.i.d("participant" + (++participantCount), client.playerId, client.playerId);
        }
    }

    /** One room and who sits in it. */
    private static class Room {
        final String id;
        final ArrayList<String> invitees;
        final Bundle autoMatchCriteria;
        final int size;
        final ArrayList<Seat> seated = new ArrayList<Seat>();

        Room(k config) {
            id = "room" + (++roomCount);
            invitees = config.invitees;
            autoMatchCriteria = config.autoMatchCriteria;
            size = 1 + invitees.size()
                + (autoMatchCriteria == null ? 0 : autoMatchCriteria.getInt("max_automatch_players"));
        }

        // the room as it is now
        d snapshot() {
            ArrayList<b.c.a.a.f.i.d> participants = new ArrayList<b.c.a.a.f.i.d>();
            for (Seat seat : seated) {
                participants.add(seat.participant);
            }
            return new d(id, participants);
        }

        List<String> othersThan(Seat seat) {
            List<String> others = new ArrayList<String>();
            for (Seat other : seated) {
                if (other != seat) {
                    others.add(other.participant.A());
                }
            }
            return others;
        }
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    // the select-opponents screen: a plain intent whose result the caller is given
    public Intent a(b.c.a.a.c.k.e client, int minPlayers, int maxPlayers) {
        Intent intent = new Intent("b.c.a.a.SELECT_OPPONENTS");
        intent.putExtra("min_players", minPlayers);
        intent.putExtra("max_players", maxPlayers);
        return intent;
    }

    // create a room (or, for a quick game, take the seat in a room that waits for one)
    public void a(b.c.a.a.c.k.e client, k config) {
        Room room = null;
        if (config.autoMatchCriteria != null && config.invitees.isEmpty()) {
            for (Room waiting : rooms.values()) {
                if (waiting.autoMatchCriteria != null && waiting.invitees.isEmpty()
                        && waiting.seated.size() < waiting.size && waiting.seated.get(0).client.d()) {
                    room = waiting;
                    break;
                }
            }
        }
        if (room == null) {
            room = new Room(config);
            rooms.put(room.id, room);
            Seat seat = sit(client, config, room);
            final d made = room.snapshot();
            post(() -> config.updateListener.a(STATUS_OK, made));
            final a_2 invitation = new a_2(room.id, seat.participant);
            for (Map.Entry<b.c.a.a.c.k.e, b.c.a.a.f.i.c_2> entry : c_2.h.listeners.entrySet()) {
                if (entry.getKey().d() && room.invitees.contains(entry.getKey().playerId)) {
                    final b.c.a.a.f.i.c_2 listener = entry.getValue();
                    post(() -> listener.a(invitation));
                }
            }
        } else {
            Seat seat = sit(client, config, room);
            final d made = room.snapshot();
            post(() -> config.updateListener.a(STATUS_OK, made));
            arrived(room, seat);
        }
    }

    // join the room of an invitation
    public void b(b.c.a.a.c.k.e client, k config) {
        Room room = rooms.get(config.invitationId);
        if (room == null || room.seated.size() >= room.size) {
            post(() -> config.updateListener.b(STATUS_ROOM_NOT_FOUND, null));
            return;
        }
        Seat seat = sit(client, config, room);
        final d joined = room.snapshot();
        post(() -> config.updateListener.b(STATUS_OK, joined));
        arrived(room, seat);
    }

    // the waiting-room screen: a plain intent whose result the caller is given
    public Intent a(b.c.a.a.c.k.e client, d room, int minParticipantsToStart) {
        Intent intent = new Intent("b.c.a.a.WAITING_ROOM");
        intent.putExtra("room_id", room.j());
        intent.putExtra("min_participants_to_start", minParticipantsToStart);
        return intent;
    }

    // leave a room
    public void a(b.c.a.a.c.k.e client, final b_2 listener, final String roomId) {
        Room room = rooms.get(roomId);
        if (room != null) {
            Seat leaving = null;
            for (Seat seat : room.seated) {
                if (seat.client == client) {
                    leaving = seat;
                }
            }
            if (leaving != null) {
                room.seated.remove(leaving);
                seats.remove(leaving.participant.A());
                final d left = room.snapshot();
                final List<String> gone = Collections.singletonList(leaving.participant.A());
                for (Seat other : room.seated) {
                    final k config = other.config;
                    post(() -> config.statusListener.d(left, gone));
                    post(() -> config.statusListener.f(left, gone));
                }
            }
            if (room.seated.isEmpty()) {
                rooms.remove(roomId);
                for (Map.Entry<b.c.a.a.c.k.e, b.c.a.a.f.i.c_2> entry : c_2.h.listeners.entrySet()) {
                    if (entry.getKey().d() && room.invitees.contains(entry.getKey().playerId)) {
                        final b.c.a.a.f.i.c_2 invitationListener = entry.getValue();
                        post(() -> invitationListener.c(roomId));
                    }
                }
            }
        }
        post(() -> listener.a(STATUS_OK, roomId));
    }

    // send a reliable message: hands a copy of the data to the recipient's message listener
    public int a(b.c.a.a.c.k.e client, Object sentCallback, byte[] data, String roomId, String recipientId) {
        Room room = rooms.get(roomId);
        Seat seat = seats.get(recipientId);
        if (room == null || seat == null || !room.seated.contains(seat) || !seat.client.d()) {
            return -1;
        }
        final b.c.a.a.f.i.h.a_2 message = new b.c.a.a.f.i.h.a_2(data.clone());
        final k config = seat.config;
        post(() -> config.messageListener.a(message));
        return ++messageCount;
    }

    private static Seat sit(b.c.a.a.c.k.e client, k config, Room room) {
        Seat seat = new Seat(client, config);
        room.seated.add(seat);
        seats.put(seat.participant.A(), seat);
        return seat;
    }

    // a participant has come: the others are told; once the room is full everyone is connected
    private static void arrived(Room room, Seat newcomer) {
        final d now = room.snapshot();
        final List<String> came = Collections.singletonList(newcomer.participant.A());
        for (Seat seat : room.seated) {
            if (seat != newcomer) {
                final k config = seat.config;
                post(() -> config.statusListener.c(now, came));
            }
        }
        if (room.seated.size() < room.size) {
            return;
        }
        for (Seat seat : room.seated) {
            final k config = seat.config;
            final List<String> others = room.othersThan(seat);
            post(() -> config.statusListener.a(now));
            post(() -> config.statusListener.e(now, others));
            post(() -> config.updateListener.c(STATUS_OK, now));
        }
    }
}
