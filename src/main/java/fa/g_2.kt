package fa

/** The source a sized buffer ([B7.z_2]) is created over; nothing reads from it yet. */
class g_2
