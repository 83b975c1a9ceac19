package app.board;

import app.game.BoardState;
import app.game.GameData;

/**
 * Static helpers that edit BoardState.pieces in place; nothing is returned, so callers see the
 * result only through that shared array.
 */
public class MoveExecutor {

    // ── Linked-unit relinking helpers ─────────────────────────────────
    // Links hold indices into BoardState.pieces; 32767 marks an absent link.

    /**
     * Re-parents the linked neighbours of the parent of the piece at idx, together with
     * that parent. A restore value other than 32767 becomes the new parent for every such
     * neighbour; otherwise a replacement is taken from the piece's own links, chosen by the
     * kinds of the piece and its parent. If nothing was relinked and stealth_flag is 0,
     * the piece and its parent lose their parent links.
     */
    public static void rebalanceAfterRemoval(short idx, short restore, Byte stealth_flag) {
        // Set by every relink, restore or clear below, and only read at the end, where it keeps
        // the piece and its parent from being detached.
        Byte changes_made = 0;

        // This is a reference to BoardState's own array, not a copy, so every write below changes
        // the shared board state.
        GameData[] pieces = BoardState.pieces;

        // A piece with no parent needs no relinking: the method returns without touching anything,
        // and stealth_flag is never read.
        if (pieces[idx].parent != 32767) {
            // If the parent has no parent of its own, only this piece's parent link is cleared.
            // The parent's neighbours are not visited and stealth_flag is ignored on this path.
            if (pieces[pieces[idx].parent].parent == 32767) { pieces[idx].parent = 32767; return; }

            // The seven blocks run in order: child, up, down, right, far, left, near. Each success
            // rewrites the parent's own parent link, so the last block that relinks decides its
            // final value. pieces[idx].parent is re-read in every expression rather than held in a
            // local; keep that in mind before caching it.
            if (pieces[pieces[idx].parent].childLink != 32767 && pieces[pieces[pieces[idx].parent].childLink].parent != 32767) {
                // With a restore value, any linked neighbour that has a parent is moved to
                // restore, whatever its parent was. With restore = 4, both the neighbour and the
                // parent end up with parent 4.
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].childLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    // Without restore, only kinds 1 and 2 relink through childLink, and any parent
                    // kind is accepted. A piece of any other kind leaves this neighbour as it is
                    // and does not count as a change.
                    switch (pieces[idx].kind.ordinal()) {
                        case 1:
                            // Only a neighbour whose parent is this piece is moved. Example: idx 5
                            // has parent 3, pieces[3].childLink is 8, pieces[8].parent is 5, and
                            // piece 5 has kind 1, no leftLink and rightLink 9. Then
                            // pieces[8].parent and pieces[3].parent both become 9.
                            if (pieces[pieces[pieces[idx].parent].childLink].parent == idx) {
                                if (pieces[idx].leftLink == 32767) {
                                    if (pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].childLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                }
                                else {
                                    pieces[pieces[pieces[idx].parent].childLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                }
                            }
                            break;
                        case 2:
                            if (pieces[pieces[pieces[idx].parent].childLink].parent == idx) {
                                if (pieces[idx].leftLink == 32767) {
                                    if (pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].childLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                }
                                else {
                                    pieces[pieces[pieces[idx].parent].childLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                }
                            }
                            break;
                    }
                }
            }
            // The upLink neighbour takes its replacement from the piece's upLink, leftLink or
            // rightLink, depending on both kinds. It is the only direction that clears links when
            // no replacement exists.
            if (pieces[pieces[idx].parent].upLink != 32767 && pieces[pieces[pieces[idx].parent].upLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].upLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    // The kind 2 case has no break, so a kind 2 piece runs its own rules first and
                    // then the kind 1 rules. The kind 1 rules act only if the neighbour still
                    // points at idx after the first pass.
                    switch (pieces[idx].kind.ordinal()) {
                        case 2:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].upLink != 32767) {
                                                // For a kind 2 piece under a kind 1 parent, the
                                                // order is leftLink first, then upLink, then
                                                // clearing both links.
                                                pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                            }
                                            else if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                                // no replacement link: clear both
                                                pieces[pieces[pieces[idx].parent].upLink].parent = 32767;
                                                // Clearing counts as a change. The parent is
                                                // therefore not detached again at the end, even when
                                                // stealth_flag is 0.
                                                pieces[pieces[idx].parent].parent = 32767;
                                                changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                // A kind 2 parent uses leftLink, then upLink. With neither,
                                // nothing happens here and the kind 1 rules below get their turn.
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].upLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            // falls through: kind 2 also runs the kind 1 relinking
                        case 1:
                            // For kind 1, and for kind 2 after the rules above, the order is
                            // upLink first, then rightLink, then clearing both links.
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                        if (pieces[idx].upLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                            else if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                                // no replacement link: clear both
                                                pieces[pieces[pieces[idx].parent].upLink].parent = 32767;
                                                pieces[pieces[idx].parent].parent = 32767;
                                                changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                // Same order as a kind 1 parent: upLink, then rightLink, then
                                // clear.
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                        if (pieces[idx].upLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                            else if (pieces[pieces[pieces[idx].parent].upLink].parent == idx) {
                                                // no replacement link: clear both
                                                pieces[pieces[pieces[idx].parent].upLink].parent = 32767;
                                                pieces[pieces[idx].parent].parent = 32767;
                                                changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].upLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through downLink, kinds 1 and 2 prefer leftLink and fall back to rightLink. The only
            // exception is a kind 2 piece under a kind 2 parent, which accepts leftLink alone.
            if (pieces[pieces[idx].parent].downLink != 32767 && pieces[pieces[pieces[idx].parent].downLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].downLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        case 1:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].downLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].downLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                        case 2:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].downLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    // Here leftLink is the only replacement. Without it the
                                    // neighbour keeps pointing at idx and no change is recorded.
                                    if (pieces[pieces[pieces[idx].parent].downLink].parent == idx && pieces[idx].leftLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].downLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through rightLink only kinds 0 and 1 relink, and the parent kind must also be 0 or
            // 1.
            if (pieces[pieces[idx].parent].rightLink != 32767 && pieces[pieces[pieces[idx].parent].rightLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].rightLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        // Two kind 0 pieces use leftLink first, then rightLink.
                        case 0:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].rightLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].rightLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                // A kind 0 piece under a kind 1 parent uses rightLink, then
                                // leftLink, then childLink, checked in that order.
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].rightLink].parent == idx) {
                                        if (pieces[idx].rightLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        } else if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].childLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].childLink; pieces[pieces[idx].parent].parent = pieces[idx].childLink; changes_made = 1;
                                            }
                                        } else {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                        // A kind 1 piece uses rightLink, then upLink, whether its parent is kind 0
                        // or kind 1.
                        case 1:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].rightLink].parent == idx) {
                                        if (pieces[idx].rightLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        } else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].rightLink].parent == idx) {
                                        if (pieces[idx].rightLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        } else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].rightLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through farLink, each pair of kinds 0 and 1 has its own replacement order. Kind 2 is
            // never relinked here.
            if (pieces[pieces[idx].parent].farLink != 32767 && pieces[pieces[pieces[idx].parent].farLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].farLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        case 0:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    // Two kind 0 pieces accept only leftLink.
                                    if (pieces[pieces[pieces[idx].parent].farLink].parent == idx && pieces[idx].leftLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                    }
                                    break;
                                // A kind 0 piece under a kind 1 parent uses leftLink, then
                                // childLink.
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].farLink].parent == idx) {
                                        if (pieces[idx].leftLink == 32767) {
                                            if (pieces[idx].childLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].childLink; pieces[pieces[idx].parent].parent = pieces[idx].childLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                        case 1:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                // A kind 1 piece under a kind 0 parent uses leftLink, then upLink.
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].farLink].parent == idx) {
                                        if (pieces[idx].leftLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        } else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    // Two kind 1 pieces accept only upLink.
                                    if (pieces[pieces[pieces[idx].parent].farLink].parent == idx && pieces[idx].upLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].farLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through leftLink, kinds 0 and 2 relink and kind 1 is skipped.
            if (pieces[pieces[idx].parent].leftLink != 32767 && pieces[pieces[pieces[idx].parent].leftLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].leftLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        // A kind 0 piece uses rightLink first. Its fallback is leftLink under a
                        // kind 0 or kind 2 parent, and childLink under a kind 1 parent.
                        case 0:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].rightLink == 32767) {
                                            if (pieces[idx].leftLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].rightLink == 32767) {
                                            if (pieces[idx].childLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].childLink; pieces[pieces[idx].parent].parent = pieces[idx].childLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].rightLink == 32767) {
                                            if (pieces[idx].leftLink != 32767) {
                                                pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                            }
                                        }
                                        else {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                        // A kind 2 piece falls back to upLink. It tries leftLink first under a
                        // kind 0 or kind 2 parent, and rightLink first under a kind 1 parent.
                        case 2:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].leftLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                        else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].rightLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                        }
                                        else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].leftLink].parent == idx) {
                                        if (pieces[idx].leftLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].leftLink; pieces[pieces[idx].parent].parent = pieces[idx].leftLink; changes_made = 1;
                                        }
                                        else if (pieces[idx].upLink != 32767) {
                                            pieces[pieces[pieces[idx].parent].leftLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // Through nearLink, the parent's kind makes no difference. A kind 0 piece accepts only
            // rightLink, a kind 2 piece only upLink, and kind 1 is skipped.
            if (pieces[pieces[idx].parent].nearLink != 32767 && pieces[pieces[pieces[idx].parent].nearLink].parent != 32767) {
                if (restore != 32767) {
                    pieces[pieces[pieces[idx].parent].nearLink].parent = restore; pieces[pieces[idx].parent].parent = restore; changes_made = 1;
                } else {
                    switch (pieces[idx].kind.ordinal()) {
                        case 0:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].rightLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].rightLink; pieces[pieces[idx].parent].parent = pieces[idx].rightLink; changes_made = 1;
                                    }
                                    break;
                            }
                            break;
                        case 2:
                            switch (pieces[pieces[idx].parent].kind.ordinal()) {
                                case 0:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].upLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                    }
                                    break;
                                case 1:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].upLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                    }
                                    break;
                                case 2:
                                    if (pieces[pieces[pieces[idx].parent].nearLink].parent == idx && pieces[idx].upLink != 32767) {
                                        pieces[pieces[pieces[idx].parent].nearLink].parent = pieces[idx].upLink; pieces[pieces[idx].parent].parent = pieces[idx].upLink; changes_made = 1;
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
            // stealth_flag is a boxed Byte, so it is unboxed here and a null value throws
            // NullPointerException. It is only reached when both the piece and its parent had a
            // parent. A non-zero flag leaves both links as they were, even when nothing was
            // relinked.
            if (stealth_flag == 0 && changes_made == 0) {
                // Nothing was relinked: detach the parent and this piece.
                pieces[pieces[idx].parent].parent = 32767;
                // This must come after the parent's link is cleared. That step finds the parent
                // through pieces[idx].parent, and once the value is 32767 it would no longer reach
                // the parent.
                pieces[idx].parent = 32767;
            }
        }
    }

}
