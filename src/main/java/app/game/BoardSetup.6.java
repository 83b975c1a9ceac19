package app.game;

// Places a fixed set of unaligned ground pieces on an empty 10x10 board.
public class BoardSetup {

  public static Float limit;

  public static Float scale;

  /**
   * Builds a fresh empty 10x10 board and calls GameState.addUnit 68 times, once per piece, each in
   * its own block of scratch locals. Every piece is unaligned, on ground, with Orientation.neither
   * and the value 32767. The 68 calls cover 60 distinct squares, because eight squares take two
   * pieces each. Those 60 squares are every square whose first coordinate is 2 to 7, so first
   * coordinates 0, 1, 8 and 9 stay empty.
   */
  public static void runCases() {

  // zero is also the coordinate 0 in several placements below and the value copied into every
  // zero_N local, so changing it changes both.
  byte zero = 0;
  // five is both the length of the five-slot arrays below and the coordinate 5 in many placements,
  // for example flamer_ at (5,5). Changing it moves pieces as well as resizing the arrays.
  byte five = 5;

      		// Autoboxing goes through Byte.valueOf, which caches every byte value, so every slot
      		// filled from this holds the same immutable object.
      		Byte		   zero_0=zero;
      			// Byte[] elements start as null, not 0. The loop below must fill them, or unboxing
      			// a slot to byte would throw NullPointerException.
      			Byte[]		load_x=new Byte[five];
      			Byte[]		load_y=new Byte[five];
      			Byte[]		load_z=new Byte[five];
      				Byte[]		u1=new Byte[five];
      			// Primitive byte[] elements already start at 0, so this array is zero even before
      			// the loop runs.
      			byte[]		u1_status=new byte[five];
      			// A byte counter is enough because five is 5, well below the byte maximum of 127.
      			for(byte load_idx=0; load_idx<five; ++load_idx)
      			{
      				u1_status[load_idx]=zero_0;
      				load_x[load_idx]=zero_0;
      				load_y[load_idx]=zero_0;
      				load_z[load_idx]=zero_0;
      				u1[load_idx]=zero_0;
      				}

      					// Indexed [first][second], like terrain. Both dimensions are 10, so
      					// coordinates run 0 to 9, and a coordinate of 10 or more throws
      					// ArrayIndexOutOfBoundsException.
      					Byte[][]	loops_parking_zone=new Byte[10][10];

  			GameState.Terrain[][]	terrain=new GameState.Terrain[10][10];
      					// Both 2-D boards are filled in one pass. Every Byte element must be set
      					// before the first addUnit call, since unset elements are null.
      					for(byte idx=0; idx<10; ++idx)
      					for(byte idy=0; idy<10; ++idy)
      					{
      						loops_parking_zone[idx][idy]=(byte)0x0;

  			// null_level is an enum constant, not Java null. Each placement below still passes
  			// Terrain.ground for its own square.
  			terrain[idx][idy]=app.game.GameState.Terrain.null_level;
      					}

      					// two slots per square, both start at -1
      					Byte[][][]	black_unit_locations=new Byte[10][10][2];
  			// This must run before any placement, because every addUnit call receives this array.
  			for(byte idx=0; idx<10; ++idx)
  			for(byte idy=0; idy<10; ++idy)
  			{
  				black_unit_locations[idx][idy][0]=(byte)-1;
  				black_unit_locations[idx][idy][1]=(byte)-1;
  			}

  			// Indexed [layer][second][first]: five layers, then the two board coordinates in the
  			// reverse order of the 2-D boards above. Anyone indexing these by hand must keep that
  			// order.
  			Byte[][][]	b_from_below=new Byte[5][10][10];
  						Byte[][][]	b_from_above=new Byte[5][10][10];
  					// The loop nesting matches the [idz][idy][idx] index order. That is 5 x 10 x
  					// 10 = 500 elements in each of the two arrays, all set to zero.
  					for(byte idz=0; idz<5; ++idz)
  						for(byte idy=0; idy<10; ++idy)
  							for(byte idx=0; idx<10; ++idx)
  							{
  								b_from_below[idz][idy][idx]=zero_0;
  								b_from_above[idz][idy][idx]=zero_0;
  							}

  			{
  					// Boxed Byte objects are immutable, and Java passes references by value, so
  					// addUnit cannot change these locals as seen here. Every call therefore gets
  					// zeros, whatever earlier calls did.
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					// This is the shared static buffer, not a copy. Every placement writes through
  					// the same array, and runCases never clears it.
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					// A short is passed by value, so any count addUnit works out is lost on
  					// return. Each placement starts again from 0.
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				// This is passed by value like the size, so addUnit cannot replace the caller's
  				// reference. It stays not_taken_or_hit, and the outcome of each placement is never
  				// read here.
  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Each call passes b_from_below, b_from_above, load_x, load_y, load_z, u1 and
  			// u1_status twice. Both parameters then refer to the same array, so a write through
  			// one is visible through the other.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_conversion_symbol_, (byte) 3, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// This is the twin of (3,6): 9-3=6 and 9-6=3.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_conversion_symbol_, (byte) 6, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_flamer_ at (3,4). Its twin is at (6,5): 9-3=6, 9-4=5.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_flamer_, (byte) 3, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// five stands for coordinate 5 here. This is the twin of the anti_flamer_ at (3,4).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_flamer_, (byte) 6, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_rocket_launcher_ at (3,5). Its twin is at (6,4) in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_rocket_launcher_, (byte) 3, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_rocket_launcher_, (byte) 6, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_stunner_ at (3,3). Its twin is at (6,6) in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stunner_, (byte) 3, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stunner_, (byte) 6, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// stunner_ at (4,3). Its twin is at (5,6), which closes this central group.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stunner_, (byte) 4, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// (4,4) receives two pieces: this flamer_ first, then XXX_ in the next block. Swapping
  			// the two calls changes which one is added first.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.flamer_, (byte) 4, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Second piece on (4,4), the same square as the flamer_ just above. Its twin is the
  			// XXX_ on (5,5).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.XXX_, (byte) 4, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// (4,5) also receives two pieces: this rocket_launcher_, then XXX_ in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.rocket_launcher_, (byte) 4, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Second piece on (4,5). Its twin is the XXX_ on (5,4).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.XXX_, (byte) 4, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// conversion_symbol_ at (4,6). Its twin is at (5,3) in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.conversion_symbol_, (byte) 4, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// five stands for coordinate 5 here. This is the twin of (4,6): 9-4=5, 9-6=3.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.conversion_symbol_, five, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// rocket_launcher_ at (5,4), the twin of (4,5). XXX_ follows on the same square.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.rocket_launcher_, five, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Second piece on (5,4).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.XXX_, five, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// flamer_ at (5,5), the twin of (4,4): 9-4=5 for both coordinates.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.flamer_, five, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Second piece on (5,5). This is the last of the four doubled centre squares (4,4),
  			// (4,5), (5,4) and (5,5).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.XXX_, five, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// stunner_ at (5,6), the twin of (4,3). After this call, all 16 squares with both
  			// coordinates from 3 to 6 hold a piece, with 20 pieces among them.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stunner_, five, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// zero stands for coordinate 0, putting this piece on the board edge. Its twin is at
  			// (6,9) in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_torpedo_, (byte) 3, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_torpedo_, (byte) 6, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_sam_ at (4,2). Its twin is at (5,7) in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_sam_, (byte) 4, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_sam_, five, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_stealth_ at (4,1). Its twin is at (4,8)'s opposite square (5,8), placed further
  			// down, while (4,8) pairs with (5,1).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, (byte) 4, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, (byte) 4, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// torpedo_launcher_ at (4,0), on the edge. Its twin is at (5,9) in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 4, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, five, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// sam_launcher_ at (3,2). Its twin is at (6,7) further down.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 3, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 3, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_torpedo_ at (6,0). Its twin is at (3,9) in the next block. With these, first
  			// coordinates 3 to 6 reach both edges, 0 and 9.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_torpedo_, (byte) 6, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_torpedo_, (byte) 3, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// anti_sam_ at (5,2). Its twin is at (4,7) in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_sam_, five, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_sam_, (byte) 4, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, five, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, five, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// five and zero stand for coordinates 5 and 0 here. This is the twin of the
  			// torpedo_launcher_ at (4,9) in the next block.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, five, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 4, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 6, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 6, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// stealth_ pieces go at (3,1), (3,8), (6,1) and (6,8). They pair as (3,1) with (6,8)
  			// and (3,8) with (6,1).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 3, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 3, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 6, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 6, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// From here on, every piece has first coordinate 2 or 7. These two are twins of each
  			// other, since 9-2=7.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.scuba_, (byte) 2, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// scuba_ at (2,5). Its twin is at (7,4).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.scuba_, (byte) 2, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// jump_pack_ at (2,3). Its twin is at (7,6).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.jump_pack_, (byte) 2, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.jump_pack_, (byte) 2, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.scuba_, (byte) 7, (byte) 4, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.scuba_, (byte) 7, five, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.jump_pack_, (byte) 7, (byte) 3, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.jump_pack_, (byte) 7, (byte) 6, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// (2,2) receives two pieces: this sam_launcher_ here and a bike_ further down. The
  			// same sam_launcher_ then bike_ pairing repeats on (2,7), (7,2) and (7,7).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 2, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// sam_launcher_ at (2,7), the twin of (7,2). A bike_ joins it further down.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 2, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Second piece on (2,2). The sam_launcher_ for this square was placed two blocks
  			// earlier.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.bike_, (byte) 2, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Second piece on (2,7).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.bike_, (byte) 2, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// torpedo_launcher_ at (2,1). Its twin is at (7,8).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 2, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 2, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// zero stands for coordinate 0 here. stealth_ at (2,0) pairs with stealth_ at (7,9),
  			// and anti_stealth_ at (2,9) pairs with anti_stealth_ at (7,0).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 2, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, (byte) 2, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// sam_launcher_ at (7,2), the twin of (2,7). A bike_ joins it two blocks down.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 7, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.sam_launcher_, (byte) 7, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Second piece on (7,2).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.bike_, (byte) 7, (byte) 2, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Second piece on (7,7), the twin square of (2,2): 9-2=7.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.bike_, (byte) 7, (byte) 7, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// torpedo_launcher_ at (7,1), the twin of (2,8).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 7, (byte) 1, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.torpedo_launcher_, (byte) 7, (byte) 8, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// stealth_ at (7,9), the twin of (2,0).
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.stealth_, (byte) 7, (byte) 9, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
  			{
  					Byte		zero_1=zero;
  					Byte		zero_2=zero;
  					Byte		zero_3=zero;
  					Byte		zero_4=zero;
  					short[]		overall_move_list=app.game.GameState.movesBuffer;
  					short		overall_move_list_size=0;
  					Byte		zero_5=zero;
  					Byte		zero_6=zero;
  					Byte		zero_7=zero;
  					Byte		zero_8=zero;

  				GameState.HitResult dont_care=GameState.HitResult.not_taken_or_hit;
  			// Last placement: anti_stealth_ at (7,0), the twin of (2,9). This completes all 60
  			// squares with first coordinate 2 to 7.
  			GameState.addUnit(overall_move_list, app.game.GameState.Side.unaligned, app.game.GameState.PieceType.anti_stealth_, (byte) 7, zero, (short) 32767, app.game.GameState.Orientation.neither, app.game.GameState.Terrain.ground, loops_parking_zone, terrain, black_unit_locations, b_from_below, b_from_above, zero_1, zero_2, zero_3, zero_4, overall_move_list_size, u1_status, load_x, load_y, load_z, u1, zero_5, zero_6, zero_7, zero_8, b_from_below, b_from_above, load_x, load_y, load_z, u1, u1_status, dont_care );
  }
    }

}
