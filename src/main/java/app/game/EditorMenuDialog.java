/*
 * Builds the level editor's pop-up menus. newInstance stores a menu key in the fragment's
 * arguments, and onCreateDialog maps that key to one of ten menus. Each menu's item clicks write
 * editor settings straight into static fields of GameState, GameFlags and the activity classes.
 * Those fields outlive each dialog, so choices made in different menus combine in GameState, and
 * each menu changes only the fields it writes. Action items also post a refresh to the main looper
 * and ask the active view for a frame. The end key differs from the rest: it leaves the editor
 * while the dialog is being built.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.R;
import com.EvteRia.EvteRiaActivity;

/**
 * Holds no per-instance fields: the menu comes from the argument bundle and every choice goes to
 * static fields elsewhere, so two dialogs built one after another share one menuKey.
 */
public class EditorMenuDialog extends DialogFragment {
    /**
     * The key of the menu built last: set by newInstance, and again by onCreateDialog from the
     * argument bundle, which a recreated dialog keeps.
     */
    public static String menuKey;

    /**
     * Callers pass one of the ten keys tested in onCreateDialog, for example editor_menu_level;
     * any other string yields a dialog with no title and no items.
     */
    public static EditorMenuDialog newInstance(String name){
        EditorMenuDialog editorMenu = new EditorMenuDialog();

        // Supply the menu key as an argument.
        Bundle args = new Bundle();
        // The bundle key menu_for_editor must match the one read back in onCreateDialog, or the
        // key comes back null.
        args.putString("menu_for_editor", name);
        editorMenu.setArguments(args);

        // Assigning here makes menuKey readable before the fragment is shown; with several dialogs
        // made in a row it holds the last key passed.
        menuKey = name;

        return editorMenu;
    }
            
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A fragment not made by newInstance has no arguments and this call throws; a bundle
        // without the key gives null, and the first equals below throws instead.
        menuKey = getArguments().getString("menu_for_editor");
        // CASE maps the key to a menu number from 1 to 10 and stays 0 for an unrecognised key,
        // which matches no case below. Example: editor_menu_pawns gives 7, the pawn list;
        // article_id is the one key without the editor_menu prefix.
        Integer CASE = 0;
        if (menuKey.equals("editor_menu_action"))
            CASE = 1;
        else if (menuKey.equals("editor_menu_color"))
            CASE = 2;
        else if (menuKey.equals("editor_menu_rein"))
            CASE = 3;
        else if (menuKey.equals("editor_menu_orient"))
            CASE = 4;
        else if (menuKey.equals("editor_menu_level"))
            CASE = 5;
        else if (menuKey.equals("editor_menu_player_piece"))
            CASE = 6;
        else if (menuKey.equals("editor_menu_pawns"))
            CASE = 7;
        else if (menuKey.equals("article_id"))
            CASE = 8;
        else if (menuKey.equals("editor_menu_misc"))
            CASE = 9;
        else if (menuKey.equals("editor_menu_end"))
            CASE = 10;
        // Cases 1 to 9 only install a title and an item listener, whose onClick runs later, once
        // for each item the user taps; case 10 does its work right here while the dialog is being
        // built.
        switch (CASE) {
            case 1:
                builder.setTitle(R.string.editor_action);
                // which is the tapped item's position in the editor_action string array, so the
                // array's order and these case numbers have to stay in step; the same holds for
                // every menu below.
                builder.setItems(R.array.editor_action, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // Items 0 to 6 share one pattern: raise editorActionFlag, send one
                            // action code to both GameView.set_action_type2 and
                            // GameFlags.actionType, pick the matching EditorAction, post a refresh
                            // and ask for a frame. The pairs are 9 add_, 12 delete_, 10
                            // editor_move_, 18 setstunlevel_, 13 setprojectiledirection_, 15
                            // setstealthlockon_ and 17 clearstealthlockon_.
                            case 0:
                                GameState.editorActionFlag = 1;
                                // GameView's copy and GameFlags.actionType get the same code in
                                // each of items 0 to 6; change both together when an item's code
                                // changes.
                                GameView.set_action_type2((byte) 9);
                                GameFlags.actionType = 9;
                                // The refresh is queued on the main looper instead of being called
                                // here. Dialog clicks arrive on the main thread, so the queued run
                                // happens after this handler returns and sees editorAction already
                                // set, even though that assignment comes after the post.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Refresher.refresh();
                                    }
                                });
                                GameState.editorAction = GameState.EditorAction.add_;
                                // Only one view gets the render request: the game view when
                                // MyGooglePlayActivity reports it active, otherwise
                                // EvteRiaActivity's glView. The same choice recurs after every
                                // state change in this file.
                                if (MyGooglePlayActivity.gameViewActive == true)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.glView.requestRender();
                                break;
                            case 1:
                                GameState.editorActionFlag = 1;
                                GameView.set_action_type2((byte) 12);
                                GameFlags.actionType = 12;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Refresher.refresh();
                                    }
                                });
                                GameState.editorAction = GameState.EditorAction.delete_;
                                if (MyGooglePlayActivity.gameViewActive == true)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.glView.requestRender();
                                break;
                            // From here on editorAction is set before the codes; these assignments
                            // are independent, so the order differs from items 0 and 1 without
                            // effect.
                            case 2:
                                GameState.editorActionFlag = 1;
                                GameState.editorAction = GameState.EditorAction.editor_move_;
                                GameView.set_action_type2((byte) 10);
                                GameFlags.actionType = 10;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Refresher.refresh();
                                    }
                                });
                                if (MyGooglePlayActivity.gameViewActive == true)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.glView.requestRender();
                                break;
                            case 3:
                                GameState.editorActionFlag = 1;
                                GameState.editorAction = GameState.EditorAction.setstunlevel_;
                                GameView.set_action_type2((byte) 18);
                                GameFlags.actionType = 18;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Refresher.refresh();
                                    }
                                });
                                if (MyGooglePlayActivity.gameViewActive == true)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.glView.requestRender();
                                break;
                            // Item 4 pairs code 13 with setprojectiledirection_, and the remaining
                            // action items follow the same order as items 2 and 3.
                            case 4:
                                GameState.editorActionFlag = 1;
                                GameState.editorAction = GameState.EditorAction.setprojectiledirection_;
                                GameView.set_action_type2((byte) 13);
                                GameFlags.actionType = 13;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Refresher.refresh();
                                    }
                                });
                                if (MyGooglePlayActivity.gameViewActive == true)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.glView.requestRender();
                                break;
                            case 5:
                                GameState.editorActionFlag = 1;
                                GameState.editorAction = GameState.EditorAction.setstealthlockon_;
                                GameView.set_action_type2((byte) 15);
                                GameFlags.actionType = 15;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Refresher.refresh();
                                    }
                                });
                                if (MyGooglePlayActivity.gameViewActive == true)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.glView.requestRender();
                                break;
                            case 6:
                                // The (byte) cast gives the same value 1 the other items store.
                                GameState.editorActionFlag = (byte) 1;
                                GameState.editorAction = GameState.EditorAction.clearstealthlockon_;
                                GameView.set_action_type2((byte) 17);
                                GameFlags.actionType = 17;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Refresher.refresh();
                                    }
                                });
                                if (MyGooglePlayActivity.gameViewActive == true)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.glView.requestRender();
                                break;
                            // Item 7 reinitialises the game through FileHeader.initGame and sets
                            // initFlag to 1; unlike items 0 to 6 it leaves editorActionFlag,
                            // editorAction and the action codes as they were and posts no refresh.
                            case 7:
                                FileHeader.initGame();
                                GameState.initFlag = 1;
                                if (MyGooglePlayActivity.gameViewActive == true)
                                    MyGooglePlayActivity.gameView.requestRender();
                                else
                                    EvteRiaActivity.glView.requestRender();
                                break;
                            // Item 8 calls Refresher.refresh directly inside the click rather than
                            // posting it, and asks for no new frame.
                            case 8:
                                Refresher.refresh();
                                break;
                        }
                    }
                });
                break;
            case 2:
                // The colour menu fixes the side new pieces belong to; besides defaultSide it also
                // overwrites winner and currentTurn.
                builder.setTitle(R.string.editor_color);
                builder.setItems(R.array.editor_color, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // colorFlag marks that a colour was chosen; both items set it to 1
                                // and no code in this dialog resets it.
                                GameState.colorFlag = (byte)1;
                                // winner and currentTurn follow the colour: white gives
                                // white_player and white_s_turn, black gives the black pair.
                                GameState.winner = GameState.Winner.white_player;
                                GameState.currentTurn = GameState.TurnSide.white_s_turn;
                                // The last else belongs to the outer if. When cachedValue is 1,
                                // activePieces takes reinforcementIds for an incoming reinforcement
                                // and blackPieces otherwise. When cachedValue is not 1, white takes
                                // blackPieces and black takes pieceIds, the same pairs the
                                // reinforcement menu's "neither" item uses.
                                if (GameState.cachedValue.byteValue() == 1) {
                                    if (GameState.reinforcement == GameState.Direction.incoming_reinforcement)
                                        GameState.activePieces = GameState.reinforcementIds;
                                    else
                                        GameState.activePieces = GameState.blackPieces;
                                }
                                else
                                    GameState.activePieces = GameState.blackPieces;
                                // defaultSide is what the reinforcement menu reads to pick the
                                // matching piece list.
                                GameState.defaultSide = GameState.Side.white;
                                break;
                            case 1:
                                GameState.colorFlag = (byte)1;
                                GameState.winner = GameState.Winner.black_player;
                                GameState.currentTurn = GameState.TurnSide.black_s_turn;
                                // Black mirrors white: with cachedValue 1, an incoming
                                // reinforcement takes neutralPieces and anything else pieceIds;
                                // with cachedValue not 1, pieceIds. cachedValue is unboxed here,
                                // so it must not be null when a colour is picked.
                                if (GameState.cachedValue.byteValue() == 1)
                                {
                                    if (GameState.reinforcement == GameState.Direction.incoming_reinforcement)
                                        GameState.activePieces = GameState.neutralPieces;
                                    else
                                        GameState.activePieces = GameState.pieceIds;
                                }
                                else
                                    GameState.activePieces = GameState.pieceIds;
                                GameState.defaultSide = GameState.Side.black;
                                break;
                        }
                    }
                });
                break;
            case 3:
                // Items here set both reinforcement and the list for the side already chosen, so
                // picking colour then reinforcement, or reinforcement then colour, ends with the
                // same activePieces; for example white with incoming gives reinforcementIds either
                // way.
                builder.setTitle(R.string.editor_reinforcement);
                builder.setItems(R.array.editor_reinforcement, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Both items store 1 in cachedValue, after which the colour menu
                                // chooses its list by reinforcement instead of the fixed pair.
                                GameState.cachedValue = (byte) 1;
                                GameState.reinforcement = GameState.Direction.neither;
                                // Two separate ifs, not if/else: when defaultSide is unaligned, as
                                // after an article_id or misc pick, neither matches and
                                // activePieces keeps its value, for example movesBuffer.
                                if (GameState.defaultSide == GameState.Side.black)
                                    GameState.activePieces = GameState.pieceIds;
                                if (GameState.defaultSide == GameState.Side.white)
                                    GameState.activePieces = GameState.blackPieces;
                                break;
                            case 1:
                                GameState.cachedValue = (byte) 1;
                                // Incoming reinforcement pairs black with neutralPieces and white
                                // with reinforcementIds, the same pairs the colour menu uses when
                                // cachedValue is 1.
                                GameState.reinforcement = GameState.Direction.incoming_reinforcement;
                                if (GameState.defaultSide == GameState.Side.black)
                                    GameState.activePieces = GameState.neutralPieces;
                                if (GameState.defaultSide == GameState.Side.white)
                                    GameState.activePieces = GameState.reinforcementIds;
                                break;
                        }
                    }
                });
                break;
            case 4:
                // All four items set orientationFlag to 1 and store one Direction; right and left
                // are also what the piece menu substitutes for neither.
                builder.setTitle(R.string.editor_piece_orientation);
                builder.setItems(R.array.editor_piece_orientation, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                GameState.orientationFlag = (byte) 1;
                                GameState.orientation = GameState.Direction.right;
                                break;
                            case 1:
                                GameState.orientationFlag = (byte) 1;
                                GameState.orientation = GameState.Direction.left;
                                break;
                            case 2:
                                GameState.orientationFlag = (byte) 1;
                                GameState.orientation = GameState.Direction.neither;
                                break;
                            case 3:
                                GameState.orientationFlag = (byte) 1;
                                // orientation_irrelevant survives the piece menu's defaulting
                                // below, which replaces only neither.
                                GameState.orientation = GameState.Direction.orientation_irrelevant;
                                break;
                        }
                    }
                });
                break;
            case 5:
                // Each of the three items sets levelFlag and one LevelType; misc items 2 to 8 and
                // every article_id item also write levelType, overwriting this choice.
                builder.setTitle(R.string.editor_level);
                builder.setItems(R.array.editor_level, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                GameState.levelFlag = (byte) 1;
                                GameState.levelType = GameState.LevelType.subterranean;
                                break;
                            case 1:
                                GameState.levelFlag = (byte) 1;
                                GameState.levelType = GameState.LevelType.ground;
                                break;
                            case 2:
                                GameState.levelFlag = (byte) 1;
                                GameState.levelType = GameState.LevelType.air;
                                break;
                        }
                    }
                });
                break;
            case 6:
                // Fourteen pieces share selectedPiece and pieceFlag with the pawn, article_id and
                // misc menus, so the last pick in any of them wins. In this menu only chopper,
                // tank and cleric touch orientation.
                builder.setTitle(R.string.editor_player_piece);
                builder.setItems(R.array.editor_player_piece, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.jet_;
                                break;
                            case 1:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.aaa_;
                                break;
                            case 2:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.destroyer_;
                                break;
                            case 3:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.dozer_;
                                break;
                            case 4:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.chopper_;
                                // A chopper, tank or cleric left at orientation neither gets a
                                // default: right for chopper and tank, left for cleric. Example:
                                // orientation neither, pick tank, orientation becomes right;
                                // orientation left, pick tank, it stays left.
                                if (GameState.orientation == GameState.Direction.neither)
                                    GameState.orientation = GameState.Direction.right;
                                break;
                            case 5:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.tank_;
                                if (GameState.orientation == GameState.Direction.neither)
                                    GameState.orientation = GameState.Direction.right;
                                break;
                            case 6:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.cleric_;
                                // The cleric is the one piece defaulted to left rather than right.
                                if (GameState.orientation == GameState.Direction.neither)
                                    GameState.orientation = GameState.Direction.left;
                                break;
                            // Items 7 to 13, like items 0 to 3, set only the piece and pieceFlag;
                            // side, orientation and level stay as earlier menus left them.
                            case 7:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.sub_;
                                break;
                            case 8:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.queen_;
                                break;
                            case 9:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.assassin_;
                                break;
                            case 10:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.prime_minister_;
                                break;
                            case 11:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.acolyte_;
                                break;
                            case 12:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.king_;
                                break;
                            case 13:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.dictator_;
                                break;
                        }
                    }
                });
                break;
            case 7:
                // Pawn picks write only selectedPiece and pieceFlag, so the pawn keeps whatever
                // side, list, orientation and level were chosen before.
                builder.setTitle(R.string.editor_pawns);
                builder.setItems(R.array.editor_pawns, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.flamer_pawn_;
                                break;
                            case 1:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.stunner_pawn_;
                                break;
                            case 2:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.rocket_launcher_pawn_;
                                break;
                            case 3:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.XXX_pawn_;
                                break;
                            case 4:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.stealth_pawn_;
                                break;
                            case 5:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.conversion_symbol_pawn_;
                                break;
                            case 6:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.sam_and_torpedo_pawn_;
                                break;
                        }
                    }
                });
                break;
            case 8:
                // Reached with the key article_id. Every item here sets the piece and also forces
                // orientation neither, level ground, side unaligned and the movesBuffer list,
                // discarding earlier colour, orientation and level choices.
                builder.setTitle(R.string.article_id);
                builder.setItems(R.array.article_id, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.rocket_launcher_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                // With defaultSide now unaligned, a later reinforcement pick
                                // leaves movesBuffer in place; in this dialog only a colour pick
                                // switches activePieces away from it.
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 1:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.anti_rocket_launcher_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 2:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.sam_launcher_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 3:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.anti_sam_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 4:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.torpedo_launcher_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 5:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.anti_torpedo_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 6:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.flamer_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 7:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.anti_flamer_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 8:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.stunner_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 9:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.anti_stunner_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 10:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.conversion_symbol_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 11:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.anti_conversion_symbol_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 12:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.stealth_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                            case 13:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.anti_stealth_;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                break;
                        }
                    }
                });
                break;
            case 9:
                // The misc menu mixes three behaviours: items 0 and 1 set only the piece, items 2
                // to 5 apply the same four resets as article_id, and items 6 to 8 fix only the
                // level.
                builder.setTitle(R.string.editor_misc);
                builder.setItems(R.array.editor_misc, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.president_;
                                break;
                            case 1:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.avatar_;
                                break;
                            case 2:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.XXX_;
                                // Same values as the article_id items in a different order; the
                                // order has no effect because each line writes a separate field.
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                break;
                            case 3:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.bike_;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                break;
                            case 4:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.scuba_;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                break;
                            case 5:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.jump_pack_;
                                GameState.defaultSide = GameState.Side.unaligned;
                                GameState.activePieces = GameState.movesBuffer;
                                GameState.orientation = GameState.Direction.neither;
                                GameState.levelType = GameState.LevelType.ground;
                                break;
                            // Items 6 to 8 give each projectile a fixed level, rocket ground, sam
                            // air, torpedo subterranean, and keep side, list and orientation.
                            case 6:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.rocket_;
                                GameState.levelType = GameState.LevelType.ground;
                                break;
                            case 7:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.sam_;
                                GameState.levelType = GameState.LevelType.air;
                                break;
                            case 8:
                                GameState.pieceFlag = (byte) 1;
                                GameState.selectedPiece = GameState.PieceType.torpedo_;
                                GameState.levelType = GameState.LevelType.subterranean;
                                break;
                        }
                    }
                });
                break;
            case 10:  // leave the editor and return to the game
                // This runs while the dialog is being built, not on a tap: showing the
                // editor_menu_end menu leaves the editor at once, with editorMode and selectedItem
                // both back at 0.
                EvteRiaActivity.editorMode = 0;
                EvteRiaActivity.selectedItem = 0;

                // initFlag is cleared here; the action menu's item 7 is the only other writer in
                // this file and sets it to 1.
                GameState.initFlag = 0;

                // currentTurn is put back from turnYa, kept when the editor started, before
                // GameFlags.restoreGame is called. The colour menu may have overwritten it.
                GameState.currentTurn = GameState.turnYa;
                GameFlags.restoreGame();
                // invalidateOptionsMenu makes the activity build its options menu again, now with
                // editorMode 0.
                EvteRiaActivity.instance.invalidateOptionsMenu();

                EvteRiaActivity.actionBar.setTitle(R.string.game_title);
                EvteRiaActivity.actionBar.setSubtitle(R.string.game_subtitle);

                // A frame is requested so the view redraws after the restore.
                if (MyGooglePlayActivity.gameViewActive == true)
                    MyGooglePlayActivity.gameView.requestRender();
                else
                    EvteRiaActivity.glView.requestRender();
                // Its work is done, so the dialog, which has nothing to show, goes with the fragment.
                dismiss();
                break;
        }

        // For keys 1 to 9 the dialog lists the menu; for an unknown key it has no title or items;
        // for editor_menu_end it is built after dismiss has already run.
        final Dialog dialog = builder.create();
        return dialog;
    }
}
